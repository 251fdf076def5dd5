/*
 * Fills each user_list row from one Follow record. Tapping the row opens OpenActivity for that
 * user. The name, @username and picture come from a live listener on Users/<uid>. The follow
 * button is driven by a second live listener on the viewer's Following node. Each holder stores
 * both references and both listeners, so a recycled row detaches them before the next bind adds
 * new ones.
 */
package com.selrera.selrera;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class FollowAdapter extends FirebaseRecyclerAdapter<Follow, FollowAdapter.myviewholder> {

    public FollowAdapter(@NonNull FirebaseRecyclerOptions<Follow> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(@NonNull myviewholder holder, int position, @NonNull Follow user) {
        // The click listener is replaced on every bind, so it always carries the uid of the record
        // now shown in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), OpenActivity.class);
                intent.putExtra("uid", user.uid);
                v.getContext().startActivity(intent);
            }
        });
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // auth.getUid() is used as a path segment below, so a user must be signed in.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // A reused row first drops the listeners it added for the user it showed before.
        if (holder.following != null) {
            // Both listeners are added together in each bind, so a non-null following means
            // profile is set too.
            holder.following.removeEventListener(holder.followed);
            holder.profile.removeEventListener(holder.profileData);
        }
        // Watches the viewer's Following node. While it holds no entry for this row's user, the
        // button keeps its layout text and gets no click handler.
        holder.following = database.getReference().child("Following").child(auth.getUid());
        holder.followed = holder.following.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    // The viewer follows this row's user when Following/<viewer uid> has a child
                    // keyed by that user's uid.
                    if (snapshot.child(user.uid).exists()) {
                        holder.follow.setText("Unfollow");
                        holder.follow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletes Follow/<uid>/<rcuid>. The button's state comes from the
                                // Following node, so the button changes only when that node
                                // changes.
                                database.getReference().child("Follow").child(user.uid).child(user.rcuid).removeValue();
                            }
                        });

                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        holder.profile = database.getReference().child("Users").child(user.uid);
        holder.profileData = holder.profile.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    Map map = (Map) snapshot.getValue();
                    // The node must hold imageURI, name and user, or toString() throws. The
                    // username is shown with an "@" prefix.
                    Picasso.get().load(map.get("imageURI").toString()).into(holder.image);
                    holder.name.setText(map.get("name").toString());
                    holder.user.setText("@" + map.get("user").toString());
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_list, parent, false);
        return new myviewholder(view);
    }

    /**
     * The constructor looks up only image, name, user and follow. The other view fields stay null.
     * The reference and listener fields are null until the first bind.
     */
    class myviewholder extends RecyclerView.ViewHolder {
        CircleImageView image;
        TextView name, user, show, share, comm, follow, textpost;
        ImageView imageView, report, more,like,gift;
        DatabaseReference following, profile;
        ValueEventListener followed, profileData;

        public myviewholder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            user = itemView.findViewById(R.id.user);
            follow = itemView.findViewById(R.id.follow);

        }
    }

}
