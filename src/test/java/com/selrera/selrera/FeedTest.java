/*
 * Checks the feed list and what its row buttons do. feed() starts HomeActivity, whose first tab is
 * the feed, and returns its laid-out list; annsPost() writes one text-only post by the second
 * seeded user and returns its first row. Each test writes data before building the feed, drains
 * the looper so the list's listeners deliver it, then inspects rows, started intents and the
 * latest dialog.
 */
package com.selrera.selrera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FeedTest extends AppTest {

    static RecyclerView feed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return laidOut(home.findViewById(R.id.sam));
    }

    static View annsPost() {
        return annsPost("hello");
    }

    /**
     * The post text doubles as the key for likes and comments; a post with text hello is counted
     * from Likes/ann/hello and Commments/ann/hello.
     */
    static View annsPost(String text) {
        // Only one post is written, so position 0 is that post; the row comes from a newly built
        // activity.
        db().child("Posts").push().setValue(new Posts("photo", text, "ann"));
        return row(feed(), 0);
    }

    @Test
    public void listsEveryPostWithItsAuthorAndCounts() {
        db().child("Posts").push().setValue(new Posts("photo", "hello", "ann"));
        db().child("Posts").push().setValue(new Posts("file:///pic.png", "look", "me"));
        // Likes are keyed by post author, then post text, then liker, so this single like makes
        // the first row's count 1.
        db().child("Likes/ann/hello/me").setValue(new Follow("me", "ann"));
        // Comments live under the path Commments and are keyed the same way; one comment makes the
        // count 1.
        db().child("Commments/ann/hello").push().setValue(new Comments("nice", "me", "ann", 0));
        RecyclerView sam = feed();

        // Rows follow push order: the text post at 0 and the picture post at 1.
        assertEquals(2, sam.getAdapter().getItemCount());
        View first = row(sam, 0);
        assertEquals("Ann", text(first, R.id.name));
        assertEquals("@ann", text(first, R.id.user));
        assertEquals("hello", text(first, R.id.textpost));
        assertEquals("1", text(first, R.id.likes));
        assertEquals("1", text(first, R.id.comms));
        // A post whose image is photo hides the picture view; a post with a file URI shows it,
        // together with the gift button.
        assertEquals(View.GONE, first.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.VISIBLE, row(sam, 1).findViewById(R.id.imageView).getVisibility());
        assertEquals(View.VISIBLE, row(sam, 1).findViewById(R.id.gift).getVisibility());

        ((BottomNavigationView) ((Activity) sam.getContext()).findViewById(R.id.nav)).setSelectedItemId(R.id.post);
        idle();
        // Leaving the feed tab replaces the feed fragment, and the old list's adapter then reports
        // zero items.
        assertEquals(0, sam.getAdapter().getItemCount());
    }

    @Test
    public void aReboundRowFollowsOnlyItsNewPost() {
        db().child("Posts").push().setValue(new Posts("photo", "text", "ann"));
        db().child("Posts").push().setValue(new Posts("photo", "look", "me"));
        RecyclerView sam = feed();
        View row = row(sam, 0);
        // Row 0 starts with its text view hidden. Rebinding it to position 1 must reset that
        // visibility instead of keeping the old row's state.
        assertEquals(View.GONE, row.findViewById(R.id.textpost).getVisibility());
        rebind(sam, 0, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.textpost).getVisibility());

        // Records every text the like count shows from here on, proving that the rebound row
        // reacts only to its new post.
        List<String> likes = new ArrayList<>();
        ((TextView) row.findViewById(R.id.likes)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                likes.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // A like on the me/look post must change the rebound row exactly once, to 1.
        db().child("Likes/me/look/ann").setValue(new Follow("ann", "me"));
        idle();
        assertEquals(Arrays.asList("1"), likes);

        // Renaming the author of the row's old post must not reach the row, which now shows the me
        // author.
        user("ann", "Ann B");
        idle();
        assertEquals("Me", text(row, R.id.name));
    }

    @Test
    public void pictureOpensFullActivity() {
        db().child("Posts").push().setValue(new Posts("file:///pic.png", "look", "ann"));
        RecyclerView sam = feed();
        row(sam, 0).findViewById(R.id.imageView).performClick();
        // The picture's address is passed on as the id extra.
        Intent intent = started(sam);
        assertEquals(FullActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///pic.png", intent.getStringExtra("id"));
    }

    @Test
    public void likePlaysTheHeartThenWritesTheLike() {
        // The text holds a dot, which Firebase forbids in a key, and a slash, which it reads as a
        // path separator; the like must still be counted.
        View first = annsPost("Hi. See 1/2");
        first.findViewById(R.id.like).performClick();
        idle();
        // A like first shows a dialog whose animation's first layer starts with dil, and the count
        // stays 0 for now.
        assertTrue(animation(ShadowDialog.getLatestDialog()).startsWith("dil"));
        assertEquals("0", text(first, R.id.likes));

        // The like is written only after a delay; advancing the clock two seconds releases it, and
        // the count turns 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1", text(first, R.id.likes));
    }

    @Test
    public void signedOutLikeOpensLogin() {
        // Signing out before the feed loads means a like tap opens LoginActivity instead of
        // writing.
        FirebaseAuth.getInstance().signOut();
        View first = annsPost();
        first.findViewById(R.id.like).performClick();
        assertEquals(LoginActivity.class.getName(), started(first).getComponent().getClassName());
    }

    @Test
    public void likeCountListsTheLikers() {
        // Seeds one like by me, so the likers list opened from the count has one row.
        db().child("Likes/ann/hello/me").setValue(new Follow("me", "ann"));
        View first = annsPost();
        first.findViewById(R.id.likes).performClick();
        Intent intent = started(first);
        assertEquals(LikesActivity.class.getName(), intent.getComponent().getClassName());

        // The intent from the click is replayed into LikesActivity, which must list the liker by
        // name.
        LikesActivity likes = Robolectric.buildActivity(LikesActivity.class, intent).setup().get();
        idle();
        View liker = row(laidOut(likes.findViewById(R.id.sam)), 0);
        assertEquals("Me", text(liker, R.id.name));
    }

    @Test
    public void commentsListAddAndCount() {
        // One existing comment; sending another must bring both the list and the feed row's count
        // to 2.
        db().child("Commments/ann/hello").push().setValue(new Comments("nice", "ann", "ann", 0));
        View first = annsPost();
        first.findViewById(R.id.comm).performClick();
        Intent intent = started(first);
        // The comments screen is keyed by the author's uid and the post text, the same pair as the
        // like path.
        assertEquals("ann", intent.getStringExtra("uid"));
        assertEquals("hello", intent.getStringExtra("post"));

        ActivityController<CommentsActivity> controller = Robolectric.buildActivity(CommentsActivity.class, intent).setup();
        CommentsActivity comments = controller.get();
        idle();
        RecyclerView sam = laidOut(comments.findViewById(R.id.sam));
        assertEquals("Ann", text(row(sam, 0), R.id.name));
        assertEquals("nice", text(row(sam, 0), R.id.user));
        // Time 0 formatted with the hh:mm a pattern in the default locale, so the expected text
        // follows the machine's time zone.
        assertEquals(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(0L), text(row(sam, 0), R.id.time));

        EditText sms = comments.findViewById(R.id.sms);
        sms.setText("thanks");
        comments.findViewById(R.id.send).performClick();
        idle();
        // Sending clears the box and appends the new comment as the second row.
        assertEquals("", sms.getText().toString());
        assertEquals(2, laidOut(sam).getAdapter().getItemCount());
        assertEquals("thanks", text(row(sam, 1), R.id.user));
        // The feed row, in the other activity, updates as well, since its count listener is still
        // attached.
        assertEquals("2", text(first, R.id.comms));
        // Row 0 is rebound to the second comment, whose author is me; renaming the first comment's
        // author must then leave the row showing Me.
        rebind(sam, 0, 1);
        user("ann", "Ann B");
        idle();
        assertEquals("Me", text(row(sam, 0), R.id.name));

        // Once signed out, send opens LoginActivity instead of writing.
        FirebaseAuth.getInstance().signOut();
        comments.findViewById(R.id.send).performClick();
        assertEquals(LoginActivity.class.getName(), started(comments).getComponent().getClassName());

        // Destroying the activity stops the adapter, which then reports no items.
        controller.pause().stop().destroy();
        assertEquals(0, sam.getAdapter().getItemCount());
    }

    @Test
    public void shareSendsText() {
        View first = annsPost();
        first.findViewById(R.id.share).performClick();
        Intent intent = started(first);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // Share sends plain text through ACTION_SEND; the text itself is not checked.
        assertEquals("text/plain", intent.getType());
    }

    @Test
    public void reportAndGiftShowTheirAnimations() {
        db().child("Posts").push().setValue(new Posts("file:///pic.png", "look", "ann"));
        View first = row(feed(), 0);
        // Report reveals the show view and opens a dialog whose animation's first layer starts
        // with logo; gift does the same with coin.
        first.findViewById(R.id.report).performClick();
        idle();
        assertEquals(View.VISIBLE, first.findViewById(R.id.show).getVisibility());
        assertTrue(animation(ShadowDialog.getLatestDialog()).startsWith("logo"));

        first.findViewById(R.id.gift).performClick();
        idle();
        assertTrue(animation(ShadowDialog.getLatestDialog()).startsWith("coin"));
    }

    @Test
    public void avatarOpensTheAuthorsProfile() {
        View first = annsPost();
        // The avatar opens OpenActivity for the author. That screen loads the author's bio and a
        // single Posts tab, and its ep button opens EditActivity.
        first.findViewById(R.id.image).performClick();
        Intent intent = started(first);
        assertEquals(OpenActivity.class.getName(), intent.getComponent().getClassName());

        OpenActivity open = Robolectric.buildActivity(OpenActivity.class, intent).setup().get();
        idle();
        assertEquals("Ann's bio", ((TextView) open.findViewById(R.id.bio)).getText().toString());
        assertEquals("Posts", ((TabLayout) open.findViewById(R.id.tab)).getTabAt(0).getText().toString());
        open.findViewById(R.id.ep).performClick();
        assertEquals(EditActivity.class.getName(), started(open).getComponent().getClassName());
    }

    /**
     * Asserts that the dialog is showing with its animation view visible, then returns the first
     * layer's string form for prefix checks. The composition is already loaded because AppTest
     * runs Lottie tasks inline.
     */
    static String animation(Dialog dialog) {
        LottieAnimationView am = dialog.findViewById(R.id.am);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, am.getVisibility());
        return am.getComposition().getLayers().get(0).toString();
    }
}
