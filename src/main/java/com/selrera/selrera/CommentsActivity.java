/*
 * Shows the comments on one post and lets the signed-in user add to them. The "uid" and "post"
 * extras pick the path Commments/<uid>/<post>, which is read by a FirebaseUI query bound to a
 * CommentsAdapter and written by the send button. A loading dialog appears in onCreate and is
 * closed in onStart, right after the adapter starts listening. The adapter stops listening in
 * onDestroy.
 */
package com.selrera.selrera;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class CommentsActivity extends AppCompatActivity {

    FirebaseDatabase database;
    FirebaseAuth auth;
    EditText sms;
    ImageView photo,send;
    RecyclerView sam;
    CommentsAdapter adapter;
    CircleImageView image;
    ViewPager viewPager;
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // Both extras are used as database path segments, so the caller must supply them.
        String Rcuid = getIntent().getStringExtra("uid");
        String post = getIntent().getStringExtra("post");
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.anim);
        // The loading dialog can't be closed by tapping outside it, and its transparent window
        // background leaves only the anim layout visible.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        sam = findViewById(R.id.sam);
        send = findViewById(R.id.send);
        sms = findViewById(R.id.sms);
        photo = findViewById(R.id.photo);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a signed-in user nothing is written, and the login screen opens instead.
                FirebaseUser curuser = auth.getCurrentUser();
                if (curuser != null) {
                    String text = sms.getText().toString();
                    Date date = new Date();
                    // The timestamp is taken on the device in milliseconds since the epoch. Empty
                    // text is not checked for and still yields a record.
                    Comments comment = new Comments(text, auth.getUid(), Rcuid, date.getTime());
                    // push() adds a new child under a generated, time-ordered key, so comments
                    // never overwrite each other. The path must match the query below exactly,
                    // including the key spelling, or new comments would not show.
                    database.getReference().child("Commments").child(Rcuid).child(post).push().setValue(comment);
                    sms.getText().clear();
                }else {
                    Intent intent = new Intent(CommentsActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        sam.setLayoutManager(new LinearLayoutManager(this));
        FirebaseRecyclerOptions<Comments> options =
                new FirebaseRecyclerOptions.Builder<Comments>().setQuery(FirebaseDatabase.getInstance().getReference().child("Commments").child(Rcuid).child(post),
                        Comments.class)
                        .build();
        adapter = new CommentsAdapter(options);
        sam.setAdapter(adapter);

    }
    @Override
    public void onStart() {
        super.onStart();
        adapter.startListening();
        // The dialog closes as soon as listening starts, not when the first data arrives.
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.stopListening();
    }
}
