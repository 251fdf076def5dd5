/*
 * Shows each post from the adapter's query as a row and keeps its counts and author details live.
 * Each bind first calls release() on the holder, then adds four value listeners: three on the
 * database root that count the Shares, Commments and Likes children for the post, and one on the
 * author's Users record. The bind stores each listener in the holder, so the next bind of that row
 * can remove them. key() turns the post text into the path segment for those counts, and the likes
 * and comments taps pass that same segment to LikesActivity and CommentsActivity as "post". The
 * remaining taps open the full image, a profile, the share sheet or login, and a like is written
 * after a 2000 ms animation.
 */
package com.selrera.selrera;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

/**
 * Rows are myviewholder instances, and the FirebaseRecyclerAdapter base passes each Posts item
 * with its position to onBindViewHolder.
 */
public class PostAdapter extends FirebaseRecyclerAdapter<Posts,PostAdapter.myviewholder> {

    /**
     * options carries the query whose children become the rows and is handed unchanged to the base
     * adapter.
     */
    public PostAdapter(@NonNull FirebaseRecyclerOptions<Posts> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(@NonNull myviewholder holder, int position, @NonNull final Posts user) {
        // A reused row first drops the listeners it added for the post it showed before.
        holder.release();

          // Passes the image field under "id", so FullActivity receives the picture address of
          // this post.
          holder.imageView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  Intent intent = new Intent(view.getContext(), FullActivity.class);
                      intent.putExtra("id",user.image);
                  view.getContext().startActivity(intent);
              }
          });
        holder.textpost.setText(user.post);

        // A new dialog is built on every bind and shared by the report, like and gift taps of this
        // row. Its layout must contain the R.id.am animation view that those taps look up.
        final Dialog dialog = new Dialog(holder.itemView.getContext());
        dialog.setContentView(R.layout.anim);
        dialog.setCanceledOnTouchOutside(false);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // curuser is read once here, so the report, like, gift and second likes taps use the
        // sign-in state from when the row was bound. The avatar tap reads the current user again
        // on every tap.
        FirebaseUser curuser = auth.getCurrentUser();

        // A tap on the author's own avatar opens Profilectivity, and a tap on anyone else's opens
        // OpenActivity, both with the author uid. A signed-out tap opens login instead.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseUser curuser = auth.getCurrentUser();
                if (curuser != null){
                    if (auth.getUid().equals(user.uid)){
                        Intent intent = new Intent(view.getContext(), Profilectivity.class);
                            intent.putExtra("uid", user.uid);
                        view.getContext().startActivity(intent);
                     }
                    else {
                        Intent intent = new Intent(view.getContext(), OpenActivity.class);
                            intent.putExtra("uid", user.uid);
                        view.getContext().startActivity(intent);
                    }
                }
                else{
                    Intent intent = new Intent(holder.itemView.getContext(), LoginActivity.class);
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });


     // The transparent window background leaves only the animation visible.
     dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // All three count listeners watch the database root, so a change anywhere in the database
        // calls onDataChange and recounts. The returned listener is stored in the holder so that
        // release() can remove it.
        holder.shareCount = database.getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){
                    // Shares/<author uid>/<post key> holds one child per share, keyed by the post
                    // text (see key). For example, 3 children show "3". getChildrenCount returns a
                    // long that is cast to int.
                    int count = (int) snapshot.child("Shares").child(user.uid).child(key(user.post)).getChildrenCount();
                    holder.share.setText(""+count);
                }
            }

            // A cancelled read leaves the count text at its last value.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // Follows the same pattern as the share count and is stored in commentCount. A post with
        // no comment node yields an empty child snapshot, so "0" is shown.
        holder.commentCount = database.getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){

                    // Reads under the key spelled "Commments", the path CommentsActivity writes.
                    int count = (int) snapshot.child("Commments").child(user.uid).child(key(user.post)).getChildrenCount();

                    holder.comms.setText(""+count);


                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        holder.likeCount = database.getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.exists()){

                    // There is one child per liker uid, because a like is written at
                    // Likes/<author>/<post key>/<liker uid>. A second like from the same user
                    // overwrites that child and leaves the count unchanged.
                    int count = (int) snapshot.child("Likes").child(user.uid).child(key(user.post)).getChildrenCount();

                    holder.likes.setText(""+count);


                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // Sends the author uid and the encoded post key, the pair that locates this post's node
        // under Likes.
        holder.likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), LikesActivity.class);
                    intent.putExtra("uid", user.uid);
                    intent.putExtra("post", key(user.post));

                view.getContext().startActivity(intent);

            }
        });
        // Sends a fixed plain-text message through the system share sheet. Nothing is written to
        // the database by this tap.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               Intent  ishare = new Intent(Intent.ACTION_SEND);
                ishare.setType("text/plain");
                ishare.putExtra(Intent.EXTRA_TEXT, "Download this Amzzing ,https://play.google.com/store/apps/details?id=com.example.app");
                view.getContext().startActivity(ishare);



            }
        });



        // The author uid and the encoded post key together locate the node under Commments that is
        // counted above.
        holder.comm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), CommentsActivity.class);
                    intent.putExtra("uid", user.uid);
                    intent.putExtra("post", key(user.post));
                view.getContext().startActivity(intent);
            }
        });



        // Picasso loads the image field into the picture view in the background and sets it when
        // ready.
        Picasso.get().load(user.image).into(holder.imageView);

        // A signed-in tap shows the dialog with the logo animation and makes the show view
        // visible. A signed-out tap opens login.
        holder.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curuser != null){
                    dialog.show();
                    holder.show.setVisibility(View.VISIBLE);
                    LottieAnimationView am = dialog.findViewById(R.id.am);
                    am.setVisibility(View.VISIBLE);
                    am.setAnimation(R.raw.logo);
                    am.playAnimation();
                    am.loop(true);
                }
                else{
                    Intent intent = new Intent(holder.itemView.getContext(), LoginActivity.class);
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });
        // A signed-in tap shows the heart animation, and 2000 ms later writes the like and closes
        // the dialog. new Handler() uses the looper of the calling thread, here the main thread.
        // The write lands at Likes/<author>/<key>/<liker uid>, so the like count above updates
        // through its own listener.
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curuser != null){
                    dialog.show();
                    LottieAnimationView am = dialog.findViewById(R.id.am);
                    am.setVisibility(View.VISIBLE);
                    am.setAnimation(R.raw.dil);
                    am.playAnimation();
                    am.loop(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The stored value is built from the liker's uid followed by the
                            // author's uid.
                            final Follow follow = new Follow(auth.getUid(),user.uid);
                            database.getReference().child("Likes").child(user.uid).child(key(user.post)).child(auth.getUid()).setValue(follow);
                            dialog.dismiss();
                        }
                    },2000);
                }
                else{
                    Intent intent = new Intent(holder.itemView.getContext(), LoginActivity.class);
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });
        // A signed-in tap opens LikesActivity with the author uid and post key. A signed-out tap
        // opens login.
        holder.likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (curuser != null){
                    Intent intent = new Intent(view.getContext(), LikesActivity.class);
                        intent.putExtra("uid", user.uid);
                        intent.putExtra("post", key(user.post));
                    view.getContext().startActivity(intent);
                }
                else{
                    Intent intent = new Intent(holder.itemView.getContext(), LoginActivity.class);
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });
          // A signed-in tap shows the coin animation in the row's dialog. A signed-out tap opens
          // login.
          holder.gift.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  if (curuser != null){
                      dialog.show();
                      LottieAnimationView am = dialog.findViewById(R.id.am);
                      am.setVisibility(View.VISIBLE);
                      am.setAnimation(R.raw.coin);
                      am.playAnimation();
                      am.loop(true);
                  }
                  else{
                      Intent intent = new Intent(holder.itemView.getContext(), LoginActivity.class);
                      holder.itemView.getContext().startActivity(intent);
                  }
              }
          });
        // When the image field equals "photo", the picture view and the gift button are hidden. Any
        // other value shows them. image must be non-null here.
        if (user.image.equals("photo")) {
            holder.imageView.setVisibility(View.GONE);
            holder.gift.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.gift.setVisibility(View.VISIBLE);
        }

        // When the post text equals "text", the text view is hidden; any other text shows it.
        if (user.post.equals("text")){
            holder.textpost.setVisibility(View.GONE);
        } else {
            holder.textpost.setVisibility(View.VISIBLE);
        }


        // The reference is kept together with its listener because release() needs both to remove
        // the listener. A non-null author also tells release() that listeners were added.
        holder.author = FirebaseDatabase.getInstance().getReference().child("Users").child(user.uid);
        holder.authorProfile = holder.author.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // imageURI, name and user must all be present, since toString is called on each
                // value. The handle gets a leading "@", so user "abc" shows as "@abc".
                if (snapshot.exists()){
                    Map map = (Map) snapshot.getValue();
                    Picasso.get().load(map.get("imageURI").toString()).into(holder.image);
                    holder.name.setText(map.get("name").toString());
                      holder.user.setText("@"+map.get("user").toString());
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
            // attachToRoot is false because RecyclerView adds the row itself. parent is still
            // passed so that the root layout params of R.layout.screen apply.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.screen, parent, false);
            return new myviewholder(view);

    }

    /**
     * The post text as one database key: each character that a key can't hold ('.', '#', '$', '[',
     * ']', '/' and control characters) is written as %XX.
     */
    static String key(String post) {
        StringBuilder key = new StringBuilder();
        for (char c : post.toCharArray()) {
            // For example, "a.b/c" becomes "a%2Eb%2Fc" and a tab character becomes "%09". Letters,
            // digits, spaces and characters above 127 are copied as they are.
            key.append(".#$[]/".indexOf(c) >= 0 || c < 32 || c == 127 ? String.format("%%%02X", (int) c) : String.valueOf(c));
        }
        return key.toString();
    }

    /**
     * Holds the row's views, looked up once per inflated layout, plus the listeners registered for
     * the post currently shown.
     */
    class myviewholder extends RecyclerView.ViewHolder{
        CircleImageView image;
        TextView name,user,comms,share,show,likes,textpost;
        ImageView more,imageView,gift;
        LinearLayout comm;
          ImageView like,report;
        // What this row listens to for the post it shows, set in onBindViewHolder.
        DatabaseReference author;
        ValueEventListener shareCount, commentCount, likeCount, authorProfile;

        /**
         * Removes the three count listeners from the root and the profile listener from author.
         * author is null only before the first bind, when nothing has been added yet. This must
         * run before new listeners are stored, or the old ones would keep writing the previous
         * post's counts and profile into this reused row.
         */
        void release() {
            if (author != null) {
                DatabaseReference root = FirebaseDatabase.getInstance().getReference();
                root.removeEventListener(shareCount);
                root.removeEventListener(commentCount);
                root.removeEventListener(likeCount);
                author.removeEventListener(authorProfile);
            }
        }

          /**
           * The views are looked up once here and reused by every later bind of this holder.
           */
          public myviewholder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            user = itemView.findViewById(R.id.user);
            like = itemView.findViewById(R.id.like);
            comm = itemView.findViewById(R.id.comm);
            comms = itemView.findViewById(R.id.comms);
            share = itemView.findViewById(R.id.share);
            report = itemView.findViewById(R.id.report);
            more = itemView.findViewById(R.id.more);
            imageView = itemView.findViewById(R.id.imageView);
            gift = itemView.findViewById(R.id.gift);
            textpost = itemView.findViewById(R.id.textpost);
            show = itemView.findViewById(R.id.show);
            likes = itemView.findViewById(R.id.likes);


        }
    }
}
