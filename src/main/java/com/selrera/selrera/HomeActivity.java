/*
 * Hosts one fragment at a time in the main container, chosen by the bottom navigation bar. Every
 * selection builds a new fragment and replaces the previous one, so no fragment state survives a
 * switch. The profile fragment gets the signed-in uid as its "uid" argument.
 */
package com.selrera.selrera;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.auth.FirebaseAuth;

/**
 * The launcher: the bottom bar switches between the feed (shown first), the composer and the
 * signed-in user's profile.
 */
public class HomeActivity extends AppCompatActivity {

    BottomNavigationView nav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        nav = findViewById(R.id.nav);
        nav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment fragment;
                if (item.getItemId() == R.id.post) {
                    fragment = new PostFragment();
                } else if (item.getItemId() == R.id.profile) {
                    fragment = new ProfileFragment();
                    Bundle bundle = new Bundle();
                    // getUid is read at the moment of the tap, so a signed-out user passes null
                    // here.
                    bundle.putString("uid", FirebaseAuth.getInstance().getUid());
                    fragment.setArguments(bundle);
                } else {
                    // Any other item, home included, falls through to the feed.
                    fragment = new FollowFragment();
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
                return true;
            }
        });
        // Selecting home from code fires the listener above, which installs the feed. On
        // recreation the fragment manager restores the fragment already shown, so this step is
        // skipped rather than replacing it.
        if (savedInstanceState == null) {
            nav.setSelectedItemId(R.id.home);
        }
    }
}
