/*
 * Shows the signed-in user's profile. Three listeners on the database root keep the Follow,
 * Following and Reels counts for that user's id in their text views, and a fourth on Users/<uid>
 * loads the avatar with Picasso and sets the bio. Tapping either count opens FollowActivity with
 * the user id and the name of the list to show, and the edit control opens EditActivity. The tabs
 * use a Viewpagerchat adapter built with the uid from the launching intent. With no user signed
 * in, the profile listener, edit handler and tabs are skipped and LoginActivity is started;
 * onDestroy detaches the listeners registered here.
 */
package com.selrera.selrera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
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

public class Profilectivity extends AppCompatActivity {
    TabLayout tab;
    ViewPager viewPager;
    FirebaseDatabase database;
    FirebaseAuth auth;
    String Rcuid;
    CircleImageView image;
    TextView bio,ep,follow,following,post;
    ImageView more,back;
    /**
     * Listener handles are kept so onDestroy can detach the same objects from the references they
     * were added to.
     */
    ValueEventListener followCount, followingCount, postCount, profileData;
    /**
     * Stays null when no user is signed in, which onDestroy checks before removing profileData.
     */
    DatabaseReference profile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profilectivity);
        tab = findViewById(R.id.tab);
        viewPager = findViewById(R.id.viewPager);
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        ep= findViewById(R.id.ep);
        // Null if the launching intent has no uid extra. It only reaches the tab adapter; counts
        // and profile data use the signed-in user's id instead.
        Rcuid = getIntent().getStringExtra("uid");
        more = findViewById(R.id.more);
        back = findViewById(R.id.back);
        post = findViewById(R.id.post);
        image = findViewById(R.id.image);
        follow = findViewById(R.id.follow);
        following = findViewById(R.id.following);
        bio = findViewById(R.id.bio);
        // Listens at the database root, so this count is recomputed whenever anything in the
        // database changes. It counts the entries under Follow for the signed-in user, not for
        // Rcuid, and is left as it is while no one is signed in.
        followCount = database.getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if(snapshot.exists() && auth.getUid() != null){
                    // getChildrenCount returns a long; the cast and string concatenation turn, for
                    // example, three child entries into the text 3, and a missing node gives 0.
                    int count = (int) snapshot.child("Follow").child(auth.getUid()).getChildrenCount();

                    follow.setText(count+"");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // Same pattern as followCount, but over the Following node, and it also reruns on every
        // change anywhere in the database.
        followingCount = database.getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if(snapshot.exists() && auth.getUid() != null){
                    int count = (int) snapshot.child("Following").child(auth.getUid()).getChildrenCount();

                    following.setText(count+"");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        // Posts are counted as the entries under Reels for the signed-in user.
        postCount = database.getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if(snapshot.exists() && auth.getUid() != null){
                    int count = (int) snapshot.child("Reels").child(auth.getUid()).getChildrenCount();

                    post.setText(count+"");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Profilectivity.this,FollowActivity.class);
                // Passes the signed-in id, not Rcuid; the second extra is the same node name this
                // activity counts for the tapped view.
                i.putExtra("uid",auth.getUid());
                i.putExtra("follow","Following");
                startActivity(i);
            }
        });
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Profilectivity.this,FollowActivity.class);
                i.putExtra("uid",auth.getUid());
                i.putExtra("follow","Follow");
                startActivity(i);
            }
        });
        FirebaseUser curuser = auth.getCurrentUser();
        if (curuser != null){
            // getUid is non-null here because a current user exists.
            profile = database.getReference().child("Users").child(auth.getUid());
            profileData = profile.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if(snapshot.exists()){
                        // The user's fields arrive as a raw Map; both imageURI and bio are
                        // expected to be present, since each value is read through toString.
                        Map map = (Map) snapshot.getValue();
                        // Picasso fetches the image asynchronously and sets it on the view when it
                        // is ready.
                        Picasso.get().load(map.get("imageURI").toString()).into(image);
                        bio.setText(map.get("bio").toString());
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
            ep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Profilectivity.this,EditActivity.class);
                    startActivity(i);
                }
            });
            // The adapter receives Rcuid from the intent rather than the signed-in id.
            Viewpagerchat viewpagerchat = new Viewpagerchat(getSupportFragmentManager(),Rcuid);
            viewPager.setAdapter(viewpagerchat);
            tab.setupWithViewPager(viewPager);
        }
        else {
            // This activity is not finished, so it stays below the login screen in the back stack.
            Intent i = new Intent(this,LoginActivity.class);
            startActivity(i);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each removal must target the root reference the listener was added to; otherwise
        // callbacks keep firing and writing into this destroyed activity's views.
        database.getReference().removeEventListener(followCount);
        database.getReference().removeEventListener(followingCount);
        database.getReference().removeEventListener(postCount);
        // profile is only assigned in the signed-in branch of onCreate.
        if (profile != null) {
            profile.removeEventListener(profileData);
        }
    }
}
