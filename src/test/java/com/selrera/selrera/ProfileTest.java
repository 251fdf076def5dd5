package com.selrera.selrera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class ProfileTest extends AppTest {

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ownProfileShowsCountsAndOpensItsLists() {
        db().child("Follow/me/ann").setValue(new Follow("ann", "me"));
        db().child("Reels/me").push().setValue(new Posts("photo", "one", "me"));
        db().child("Reels/me").push().setValue(new Posts("photo", "two", "me"));
        Profilectivity profile = Robolectric.buildActivity(Profilectivity.class).setup().get();
        idle();
        assertEquals("Me's bio", text(profile, R.id.bio));
        assertEquals("1", text(profile, R.id.follow));
        assertEquals("0", text(profile, R.id.following));
        assertEquals("2", text(profile, R.id.post));
        assertEquals("Posts", ((TabLayout) profile.findViewById(R.id.tab)).getTabAt(0).getText().toString());

        profile.findViewById(R.id.following).performClick();
        assertEquals("Following", started(profile).getStringExtra("follow"));
        profile.findViewById(R.id.follow).performClick();
        Intent follow = started(profile);
        assertEquals(FollowActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("Follow", follow.getStringExtra("follow"));
        assertEquals("me", follow.getStringExtra("uid"));
        profile.findViewById(R.id.ep).performClick();
        assertEquals(EditActivity.class.getName(), started(profile).getComponent().getClassName());
    }

    @Test
    public void signedOutProfileOpensLogin() {
        FirebaseAuth.getInstance().signOut();
        db().removeValue();
        Profilectivity profile = Robolectric.buildActivity(Profilectivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), started(profile).getComponent().getClassName());
    }

    @Test
    public void followListOpensProfilesAndUnfollows() {
        db().child("Follow/me/ann").setValue(new Follow("me", "ann"));
        db().child("Following/me/ann").setValue(new Follow("ann", "me"));
        Intent intent = new Intent().putExtra("uid", "me").putExtra("follow", "Follow");
        FollowActivity list = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
        idle();
        View row = row(laidOut((RecyclerView) list.findViewById(R.id.sam)), 0);
        assertEquals("Me", text(row, R.id.name));
        assertEquals("@me", text(row, R.id.user));
        assertEquals("Unfollow", text(row, R.id.follow));

        row.performClick();
        Intent open = started(list);
        assertEquals(OpenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("me", open.getStringExtra("uid"));

        row.findViewById(R.id.follow).performClick();
        idle();
        assertFalse(read("Follow/me/ann").exists());
    }

    @Test
    public void editShowsTheSignedInUserAndBackCloses() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        idle();
        assertEquals("Me", ((EditText) edit.findViewById(R.id.name)).getText().toString());
        assertEquals("me", text(edit, R.id.user));
        assertEquals("Me's bio", text(edit, R.id.bio));
        edit.findViewById(R.id.back).performClick();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void helpRevealsItsRowsAndSwitchesViews() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, help.findViewById(R.id.name).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.call).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, help.findViewById(R.id.call).getVisibility());

        help.findViewById(R.id.sms).performClick();
        assertEquals(View.GONE, help.findViewById(R.id.name).getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.box).getVisibility());
        help.findViewById(R.id.not).performClick();
        assertEquals(View.GONE, help.findViewById(R.id.box).getVisibility());
        help.findViewById(R.id.cal).performClick();
        assertEquals(View.VISIBLE, help.findViewById(R.id.num).getVisibility());
    }
}
