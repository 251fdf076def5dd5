/*
 * Lets the signed-in user publish a post, either text alone or a picked picture with a caption.
 * The upload button first sends a text post whose image is "photo" to Posts. After an image is
 * picked, onActivityResult shows a preview and replaces that button's listener. The new listener
 * stores the file in Storage, requests its download URL, and then pushes the post to both Posts
 * and Reels/<uid>. A listener on Users/<uid> fills the header while the view exists, and
 * onDestroyView removes it. A shared dialog with the upload animation covers each write.
 */
package com.selrera.selrera;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

public class PostFragment extends Fragment {

    LinearLayout hash;
    TabLayout tab;
    ViewPager viewPager;
    CircleImageView image;
    ImageView pic;
    TextView name, user, upload;
    EditText post, text1;
    String send, sms, file;
    FirebaseAuth auth;
    Posts posts;
    FirebaseDatabase database;
    Uri uri;
    Dialog dialog;
    ImageView photo;
    /**
     * Kept so that onDestroyView can remove the header listener. Both stay null when no user was
     * signed in.
     */
    DatabaseReference profile;
    ValueEventListener profileData;
    final int IMG_REQUEST_ID = 1;

    public PostFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_post, container, false);

        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        // One dialog per view, with its upload animation already playing. The upload paths and the
        // profile listener later only show or dismiss it.
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.anim);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LottieAnimationView am = dialog.findViewById(R.id.am);
        am.setVisibility(View.VISIBLE);
        am.setAnimation(R.raw.upload);
        am.playAnimation();
        am.loop(true);
        text1 = view.findViewById(R.id.text1);
        hash = view.findViewById(R.id.hash);
        image = view.findViewById(R.id.image);
        name = view.findViewById(R.id.name);
        user = view.findViewById(R.id.user);
        pic = view.findViewById(R.id.pic);
        upload = view.findViewById(R.id.upload);
        post = view.findViewById(R.id.post);
        photo = view.findViewById(R.id.phote);
        tab = view.findViewById(R.id.tab);
        viewPager = view.findViewById(R.id.viewPager);

        // Each tap pushes a new HashTags entry with tag "viral" and count "1" under the user's
        // uid. push() creates a fresh key, so repeated taps add entries rather than overwrite one.
        // A signed-out user is sent to login instead.
        hash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseUser curuser = auth.getCurrentUser();
                if (curuser == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                final String tag = "viral";
                final String no = "1";

                HashTags hashTags = new HashTags(tag, no, auth.getUid());
                database.getReference().child("HashTags").child(auth.getUid()).push().setValue(hashTags);

            }
        });

        // Until an image is picked, upload sends a text-only post. onActivityResult replaces this
        // listener with the image upload.
        upload.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                FirebaseUser curuser = auth.getCurrentUser();
                if (curuser != null) {
                    dialog.show();
                    send = post.getText().toString();
                    // Empty text writes nothing, shows a toast and closes the dialog at once. A
                    // single space is not empty and is posted.
                    if (send.isEmpty()) {
                        Toast.makeText(getActivity(), "Message Empty", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    } else {
                        // A text post has no picture: its image is "photo", which PostAdapter
                        // reads as none.
                        posts = new Posts("photo", send, auth.getUid());
                        // push() gives each post a new unique key, so two identical posts become
                        // two entries.
                        database.getReference().child("Posts").push().setValue(posts);
                        Toast.makeText(getContext(), "Send Post", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // The input is cleared once the write has been started, not once it has
                        // completed.
                        post.getText().clear();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        send = post.getText().toString();
        // With no signed-in user, no header listener is added and login opens. profile then stays
        // null, which onDestroyView checks.
        FirebaseUser curuser = auth.getCurrentUser();
        if (curuser != null) {
            profile = database.getReference().child("Users").child(auth.getUid());
            profileData = profile.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        // Every profile update also closes the dialog.
                        dialog.dismiss();
                        Map map = (Map) snapshot.getValue();
                        // imageURI, name and user must all be present, since toString is called on
                        // each value.
                        Picasso.get().load(map.get("imageURI").toString()).into(image);
                        name.setText(map.get("name").toString());
                        user.setText(map.get("user").toString());
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
        // Opens an image chooser with request code 25. The pick comes back through
        // onActivityResult.
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseUser curuser = auth.getCurrentUser();
                if (curuser != null) {
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setType("image/*");
                    startActivityForResult(Intent.createChooser(i, "Select Picture"), 25);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            uri = data.getData();
            post.setVisibility(View.GONE);
            pic.setVisibility(View.VISIBLE);
            text1.setVisibility(View.VISIBLE);
            try {
                // The picked image is decoded on the main thread. An IOException is reported with
                // a toast.
                Bitmap bit = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                pic.setImageBitmap(bit);
            } catch (IOException e) {
                Toast.makeText(getContext(), "Image load failed", Toast.LENGTH_SHORT).show();
            }
            // This listener replaces the text-post one, so from now on upload sends the picture
            // with the text1 caption. The post is written only when the caption is non-empty.
            if (data.getData() != null) {
                upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FirebaseUser curuser = auth.getCurrentUser();
                        if (curuser != null) {
                            final String sms = text1.getText().toString();
                            if (sms.isEmpty()) {
                                Toast.makeText(getContext(), "message is empty", Toast.LENGTH_SHORT).show();
                            } else {
                                Date date = new Date();
                                FirebaseStorage storage = FirebaseStorage.getInstance();
                                dialog.show();
                                // The file is named after the current time in milliseconds under
                                // Posts/<uid>, so each upload gets its own file.
                                final StorageReference uploder = storage.getReference("Posts").child(auth.getUid()).child("" + date.getTime());
                                // onComplete also fires when the upload fails: then a toast says so
                                // and the dialog closes. Otherwise the download URL is requested,
                                // and only its success writes the post and closes the dialog.
                                uploder.putFile(data.getData()).addOnCompleteListener(new OnCompleteListener<UploadTask.TaskSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<UploadTask.TaskSnapshot> task) {
                                        if (!task.isSuccessful()) {
                                            Toast.makeText(getContext(), "Upload failed", Toast.LENGTH_SHORT).show();
                                            dialog.dismiss();
                                            return;
                                        }
                                        uploder.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                            @Override
                                            public void onSuccess(Uri uri) {
                                                file = uri.toString();

                                                posts = new Posts(uri.toString(), sms, auth.getUid());
                                                // The same object, with the download URL as its
                                                // image, is pushed to the shared Posts list and to
                                                // this user's Reels list. Each push creates its own
                                                // key.
                                                database.getReference().child("Posts").push().setValue(posts);
                                                database.getReference().child("Reels").child(auth.getUid()).push().setValue(posts);

                                                dialog.dismiss();
                                            }
                                        });

                                    }
                                });


                            }

                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        }


    }

    @Override
    public void onDestroyView() {
        // Removing the header listener here stops updates from writing into the views of a
        // destroyed layout.
        super.onDestroyView();
        if (profile != null) {
            profile.removeEventListener(profileData);
        }
    }

}
