/*
 * Shows the signed-in user's profile, taken from Users/<uid>: picture, bio, display name and
 * username, in editable fields with a back button. A value listener registered in onCreate keeps
 * the fields filled for as long as the screen exists. onDestroy detaches that same listener.
 */
package com.selrera.selrera;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class EditActivity extends AppCompatActivity {

    FirebaseDatabase database;
    FirebaseAuth auth;
    EditText name, bio,user;
    ImageView back;
    CircleImageView image;
    /**
     * The reference and the listener that was returned for it are kept so onDestroy can detach
     * exactly this listener.
     */
    DatabaseReference profile;
    ValueEventListener profileData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        image = findViewById(R.id.image);
        back = findViewById(R.id.back);
        bio = findViewById(R.id.bio);
        user = findViewById(R.id.user);
        name = findViewById(R.id.name);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the overridden onBackPressed, which only delegates to the superclass, so
                // tapping the button behaves like the system back key.
                EditActivity.this.onBackPressed();
            }
        });


        // auth.getUid() must be non-null, so a user must be signed in before this screen opens.
        // Until the screen is destroyed, the listener fires on every change to the node and
        // refills all fields, replacing whatever is being typed.
        profile = database.getReference().child("Users").child(auth.getUid());
        profileData = profile.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){
                    // The node must contain imageURI, bio, name and user. A missing key makes
                    // toString() throw.
                    Map map = (Map) snapshot.getValue();
                    Picasso.get().load(map.get("imageURI").toString()).into(image);
                    bio.setText(map.get("bio").toString());
                    name.setText(map.get("name").toString());
                    user.setText(map.get("user").toString());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // profile is always set in onCreate, so it is non-null here.
        profile.removeEventListener(profileData);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
