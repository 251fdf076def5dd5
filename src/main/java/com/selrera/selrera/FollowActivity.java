/*
 * Lists the users in one follow relation. The "follow" extra names the top-level node and "uid"
 * the user under it, so a follow value of "Following" lists Following/<uid>. Each child is mapped
 * to a Follow and shown by a FollowAdapter in a vertical list. A loading dialog appears in
 * onCreate and closes in onStart, once the adapter starts listening. The adapter stops listening
 * in onDestroy.
 */
package com.selrera.selrera;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowActivity extends AppCompatActivity {

    FirebaseDatabase database;
    FirebaseAuth auth;

    RecyclerView sam;
    FollowAdapter adapter;
    CircleImageView image;
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        // Both extras are used as path segments and must be present.
        String Rcuid = getIntent().getStringExtra("uid");
        String follow = getIntent().getStringExtra("follow");
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.anim);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        sam = findViewById(R.id.sam);


        sam.setLayoutManager(new LinearLayoutManager(this));
        FirebaseRecyclerOptions<Follow> options =
                new FirebaseRecyclerOptions.Builder<Follow>().setQuery(FirebaseDatabase.getInstance().getReference().child(follow).child(Rcuid),
                        Follow.class)
                        .build();
        adapter = new FollowAdapter(options);
        sam.setAdapter(adapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.startListening();
        // The dialog closes when listening begins, before any rows have loaded.
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.stopListening();
    }

}
