/*
 * Shows who liked one post by binding a FirebaseUI recycler adapter to Likes/<uid>/<post>, with
 * each child mapped to a Follow. The adapter keeps a live listener from onStart until onDestroy.
 */
package com.selrera.selrera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Lists who liked one post: the entries under Likes/<uid extra>/<post extra>.
 */
public class LikesActivity extends AppCompatActivity {

    RecyclerView sam;
    FollowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_likes);
        sam = findViewById(R.id.sam);
        sam.setLayoutManager(new LinearLayoutManager(this));
        FirebaseRecyclerOptions<Follow> options =
                new FirebaseRecyclerOptions.Builder<Follow>().setQuery(FirebaseDatabase.getInstance().getReference().child("Likes")
                        .child(getIntent().getStringExtra("uid")).child(getIntent().getStringExtra("post")), Follow.class)
                        .build();
        adapter = new FollowAdapter(options);
        sam.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows arrive only after startListening; until then the list is empty.
        adapter.startListening();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.stopListening();
    }
}
