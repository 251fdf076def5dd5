/*
 * Shows ProfileFragment for the user named by the "uid" extra, passing that value on as the
 * fragment's "uid" argument.
 */
package com.selrera.selrera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Another user's profile: ProfileFragment for the "uid" extra.
 */
public class OpenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open);
        // Added only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding again would put a second copy on top.
        if (savedInstanceState == null) {
            ProfileFragment fragment = new ProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putString("uid", getIntent().getStringExtra("uid"));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.main, fragment).commit();
        }
    }
}
