/*
 * Fills each comments row from one Comments record: the comment text, its time, and the author's
 * name and picture. Author details are not stored on the comment. Each bind looks them up live
 * under Users/<uid>. Each view holder keeps the reference and listener it registered, so a
 * recycled row can detach them before attaching new ones.
 */
package com.selrera.selrera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class CommentsAdapter extends FirebaseRecyclerAdapter<Comments, CommentsAdapter.myviewholder> {

    public CommentsAdapter(@NonNull FirebaseRecyclerOptions<Comments> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(@NonNull myviewholder holder, int position, @NonNull Comments user) {
        holder.user.setText(user.post);
        // The 12-hour pattern with an AM/PM marker drops the date. For example, 14:05 renders as
        // "02:05 PM", so comments from different days show only their time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        // DateFormat.format accepts a millisecond count as well as a Date.
        String date = simpleDateFormat.format(user.time);
        holder.time.setText(date);
        FirebaseDatabase database = FirebaseDatabase.getInstance();


        // Each bind listens on Users/<author uid>, after dropping the listener of the comment the
        // row showed before. It fires again whenever that profile changes.
        if (holder.author != null) {
            holder.author.removeEventListener(holder.authorProfile);
        }
        holder.author = database.getReference().child("Users").child(user.uid);
        holder.authorProfile = holder.author.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    // The profile node must hold both imageURI and name. If either is missing,
                    // toString() on the null value throws.
                    Map map = (Map) snapshot.getValue();
                    // Picasso loads the image in the background and sets it on the row's image
                    // view when ready.
                    Picasso.get().load(map.get("imageURI").toString()).into(holder.image);
                    holder.name.setText(map.get("name").toString());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }
    @NonNull
    @Override
    public myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comments,parent,false);
        return new myviewholder(view);
    }

    /**
     * Keeps the row's views plus the Users reference and listener from the latest bind. Both stay
     * null until the first bind.
     */
    class myviewholder extends RecyclerView.ViewHolder{
        CircleImageView image;
        TextView name,user,time;
        DatabaseReference author;
        ValueEventListener authorProfile;
        public myviewholder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name =itemView.findViewById(R.id.name);
            user =itemView.findViewById(R.id.user);
            time =itemView.findViewById(R.id.time);
        }
    }

}
