/*
 * Shows every child of the Posts node through a PostAdapter in a vertical list. The query does not
 * filter by whom the viewer follows. A loading dialog appears when the view is created and closes
 * in onStart, once the adapter starts listening. Listening stops in onDestroyView, which ties the
 * adapter's lifetime to the fragment's view rather than to the fragment itself.
 */
package com.selrera.selrera;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowFragment extends Fragment {

    FirebaseDatabase database;
    FirebaseAuth auth;

    RecyclerView sam;
    PostAdapter adapter;
    CircleImageView image;
    Dialog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_follow, container, false);
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        // getContext() is non-null here because onCreateView runs only while the fragment is
        // attached.
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.anim);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        sam = view.findViewById(R.id.sam);


        sam.setLayoutManager(new LinearLayoutManager(getContext()));
        FirebaseRecyclerOptions<Posts> options =
                new FirebaseRecyclerOptions.Builder<Posts>().setQuery(FirebaseDatabase.getInstance().getReference().child("Posts"),
                        Posts.class)
                        .build();
        adapter = new PostAdapter(options);
        sam.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.startListening();
        dialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView builds a fresh adapter, so the one that stops here is never reused.
        adapter.stopListening();
    }
}
