/*
 * Shows one image full screen. The "id" extra is taken as the image location and passed to
 * Picasso, which loads it into the view.
 */
package com.selrera.selrera;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

public class FullActivity extends AppCompatActivity {
    ImageView image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full);
        image = findViewById(R.id.image);
        String Image = getIntent().getStringExtra("id");
        Picasso.get().load(Image).into(image);
    }
}
