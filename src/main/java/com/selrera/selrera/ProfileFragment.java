/*
 * Shows the profile picture and bio of the user whose uid arrives in the "uid" argument, with
 * tabbed pages below. When someone is signed in, it listens to Users/<uid>, wires the ep button to
 * EditActivity and fills the pager from Viewpagerchat2. Otherwise it only opens login.
 * onDestroyView removes the listener.
 */
package com.selrera.selrera;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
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

public class ProfileFragment extends Fragment {
    TabLayout tab;
    String Rcuid;
    ViewPager viewPager;
    FirebaseDatabase database;
    FirebaseAuth auth;
    TextView ep,follow,post,following,bio;
    CircleImageView image;
    ImageView more,back;
    DatabaseReference profile;
    ValueEventListener profileData;
    public ProfileFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        tab = view.findViewById(R.id.tab);
        final Bundle bundle = getArguments();
        // Rcuid is set only from the "uid" argument, and the Users lookup below reads it. The
        // fragment must therefore be created with that argument.
        if (bundle != null){
            Rcuid = bundle.getString("uid");
        }
        viewPager = view.findViewById(R.id.viewPager);
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        ep = view.findViewById(R.id.ep);
        more = view.findViewById(R.id.more);
        back = view.findViewById(R.id.back);
        post = view.findViewById(R.id.post);
        image = view.findViewById(R.id.image);
        follow = view.findViewById(R.id.follow);
        following = view.findViewById(R.id.following);
        bio =view.findViewById(R.id.bio);
        FirebaseUser curuser = auth.getCurrentUser();
        if (curuser != null){

            profile = database.getReference().child("Users").child(Rcuid);
            profileData = profile.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if(snapshot.exists()){
                        Map map = (Map) snapshot.getValue();
                        // imageURI and bio must both be present, since toString is called on each
                        // value.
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
                public void onClick(View view) {
                    // EditActivity is opened without extras.
                    Intent intent = new Intent(getContext(), EditActivity.class);
                    startActivity(intent);
                }
            });

            // The pages use the child fragment manager, so they belong to this fragment.
            // setupWithViewPager builds the tabs from the adapter's pages.
            Viewpagerchat2 viewpagerchat = new Viewpagerchat2(getChildFragmentManager());
            viewPager.setAdapter(viewpagerchat);
            tab.setupWithViewPager(viewPager);
        }
        else{
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // profile is null when no user was signed in, because no listener was added then.
        if (profile != null) {
            profile.removeEventListener(profileData);
        }
    }
}
