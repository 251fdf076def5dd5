/*
 * Exercises the profile screens: Profilectivity's counts and links, the login redirect when signed
 * out, FollowActivity rows with their open and unfollow actions, EditActivity's fields and back
 * button, and HelpActivity's timed reveal and view switches. Most tests seed data, build the
 * activity and idle the looper. After destroying the activity they write again, to check that no
 * listener is left updating it.
 */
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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class ProfileTest extends AppTest {

    /**
     * Activity-level counterpart of AppTest.text, which takes a row.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ownProfileShowsCountsAndOpensItsLists() {
        // Follow/me/ann lists one follower of me, giving follow 1 and following 0; the two
        // Reels/me entries make the post count 2.
        db().child("Follow/me/ann").setValue(new Follow("ann", "me"));
        db().child("Reels/me").push().setValue(new Posts("photo", "one", "me"));
        db().child("Reels/me").push().setValue(new Posts("photo", "two", "me"));
        ActivityController<Profilectivity> controller = Robolectric.buildActivity(Profilectivity.class).setup();
        Profilectivity profile = controller.get();
        idle();
        assertEquals("Me's bio", text(profile, R.id.bio));
        assertEquals("1", text(profile, R.id.follow));
        assertEquals("0", text(profile, R.id.following));
        assertEquals("2", text(profile, R.id.post));
        assertEquals("Posts", ((TabLayout) profile.findViewById(R.id.tab)).getTabAt(0).getText().toString());

        // following opens the list with the extra Following; follow opens the same FollowActivity
        // with Follow and the profile's uid.
        profile.findViewById(R.id.following).performClick();
        assertEquals("Following", started(profile).getStringExtra("follow"));
        profile.findViewById(R.id.follow).performClick();
        Intent follow = started(profile);
        assertEquals(FollowActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("Follow", follow.getStringExtra("follow"));
        assertEquals("me", follow.getStringExtra("uid"));
        profile.findViewById(R.id.ep).performClick();
        assertEquals(EditActivity.class.getName(), started(profile).getComponent().getClassName());

        // A new follower is written after destroy; the shown count must stay 1, so the count
        // listener must already be removed.
        controller.pause().stop().destroy();
        db().child("Follow/me/bob").setValue(new Follow("bob", "me"));
        idle();
        assertEquals("1", text(profile, R.id.follow));
    }

    @Test
    public void signedOutProfileOpensLogin() {
        FirebaseAuth.getInstance().signOut();
        // Once signed out, the profile redirects to LoginActivity as soon as it starts.
        Profilectivity profile = Robolectric.buildActivity(Profilectivity.class).setup().get();
        idle();
        assertEquals(LoginActivity.class.getName(), started(profile).getComponent().getClassName());
    }

    @Test
    public void followListOpensProfilesAndUnfollows() {
        user("bob", "Bob");
        // Two followers of me, but only ann is in Following/me, so ann's row reads Unfollow and
        // bob's reads Follow. Follow/ann/me is the entry the unfollow must remove.
        db().child("Follow/me/ann").setValue(new Follow("ann", "me"));
        db().child("Follow/me/bob").setValue(new Follow("bob", "me"));
        db().child("Following/me/ann").setValue(new Follow("ann", "me"));
        db().child("Follow/ann/me").setValue(new Follow("me", "ann"));
        Intent intent = new Intent().putExtra("uid", "me").putExtra("follow", "Follow");
        ActivityController<FollowActivity> controller = Robolectric.buildActivity(FollowActivity.class, intent).setup();
        FollowActivity list = controller.get();
        idle();
        RecyclerView sam = laidOut(list.findViewById(R.id.sam));
        View row = row(sam, 0);
        assertEquals("Ann", text(row, R.id.name));
        assertEquals("@ann", text(row, R.id.user));
        assertEquals("Unfollow", text(row, R.id.follow));
        assertEquals("Follow", text(row(sam, 1), R.id.follow));

        // Tapping a row opens that user's profile through the uid extra.
        row.performClick();
        Intent open = started(list);
        assertEquals(OpenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ann", open.getStringExtra("uid"));

        // Unfollow removes me from ann's Follow list.
        row.findViewById(R.id.follow).performClick();
        idle();
        assertFalse(read("Follow/ann/me").exists());

        // After row 0 is rebound to bob, a rename of ann must not reach it.
        rebind(sam, 0, 1);
        user("ann", "Ann B");
        idle();
        assertEquals("Bob", text(row, R.id.name));

        // Destroying the activity stops the adapter, leaving zero items.
        controller.pause().stop().destroy();
        assertEquals(0, sam.getAdapter().getItemCount());
    }

    @Test
    public void editShowsTheSignedInUserAndBackCloses() {
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class).setup();
        EditActivity edit = controller.get();
        idle();
        // Fields are filled from Users/me: the name into an editable field, and the user and bio
        // into text views.
        assertEquals("Me", ((EditText) edit.findViewById(R.id.name)).getText().toString());
        assertEquals("me", text(edit, R.id.user));
        assertEquals("Me's bio", text(edit, R.id.bio));
        edit.findViewById(R.id.back).performClick();
        assertTrue(edit.isFinishing());

        // A change written after destroy must not reach the form.
        controller.pause().stop().destroy();
        user("me", "Changed");
        idle();
        assertEquals("Me", ((EditText) edit.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void helpRevealsItsRowsAndSwitchesViews() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Rows appear on timers: after one second name shows but call is still hidden, and one
        // more second reveals call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, help.findViewById(R.id.name).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.call).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, help.findViewById(R.id.call).getVisibility());

        // sms hides name and shows box, not hides box again, and cal shows num.
        help.findViewById(R.id.sms).performClick();
        assertEquals(View.GONE, help.findViewById(R.id.name).getVisibility());
        assertEquals(View.VISIBLE, help.findViewById(R.id.box).getVisibility());
        help.findViewById(R.id.not).performClick();
        assertEquals(View.GONE, help.findViewById(R.id.box).getVisibility());
        help.findViewById(R.id.cal).performClick();
        assertEquals(View.VISIBLE, help.findViewById(R.id.num).getVisibility());
    }
}
