/*
 * Drives the post composer inside HomeActivity. composer() opens the post tab, type() fills a
 * field, and upload() taps upload and drains the looper. The tests cover a text post, the refusal
 * of empty text, a picture post with its stored file and Reels entry, and the hashtag button
 * including its signed-out path.
 */
package com.selrera.selrera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class ComposerTest extends AppTest {

    HomeActivity home;

    /**
     * setup() runs create, start and resume; the bar is then switched to the post item, and idle()
     * lets the fragment transaction commit.
     */
    void composer() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav)).setSelectedItemId(R.id.post);
        idle();
    }

    void type(int id, String text) {
        ((EditText) home.findViewById(id)).setText(text);
    }

    void upload() {
        home.findViewById(R.id.upload).performClick();
        idle();
    }

    @Test
    public void textPostAppearsInTheFeed() {
        composer();
        type(R.id.post, "hi all");
        upload();
        // Only one post exists, so the first child is the one just written.
        DataSnapshot post = read("Posts").getChildren().iterator().next();
        // A post without a picture stores the marker photo in image, and the signed-in uid as its
        // author.
        assertEquals("photo", post.child("image").getValue());
        assertEquals("me", post.child("uid").getValue());

        ((BottomNavigationView) home.findViewById(R.id.nav)).setSelectedItemId(R.id.home);
        idle();
        // Switching back to home builds a new feed fragment, which must list the post just
        // written.
        View row = row(laidOut(home.findViewById(R.id.sam)), 0);
        assertEquals("hi all", text(row, R.id.textpost));
    }

    @Test
    public void emptyTextIsRefused() {
        composer();
        upload();
        // Nothing may be written when the text is empty.
        assertEquals("Message Empty", ShadowToast.getTextOfLatestToast());
        assertFalse(read("Posts").exists());
    }

    @Test
    public void picturePostStoresTheFileAndWritesPostAndReel() throws Exception {
        File picture = File.createTempFile("picked", ".png");
        // A real 4 by 4 PNG, so the stored copy can be compared byte for byte.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picture);
        composer();
        home.findViewById(R.id.phote).performClick();
        // The picker intent is taken from the queue and answered with the temp file's URI, as if
        // the user had picked it.
        Intent pick = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // With a picture chosen, the composer hides the text-only field and shows the caption
        // field text1.
        assertEquals(View.GONE, home.findViewById(R.id.post).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.text1).getVisibility());

        upload();
        // A picture with an empty caption is refused with a toast whose text differs from the
        // text-only case.
        assertEquals("message is empty", ShadowToast.getTextOfLatestToast());

        type(R.id.text1, "sunset");
        upload();
        DataSnapshot post = read("Posts").getChildren().iterator().next();
        assertEquals("sunset", post.child("post").getValue());
        File stored = new File(Uri.parse((String) post.child("image").getValue()).getPath());
        // The stored copy sits in a folder named after the uploader's uid.
        assertEquals("me", stored.getParentFile().getName());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(stored.toPath()));
        // A picture post is also written once under Reels/<uid>.
        assertEquals(1, read("Reels/me").getChildrenCount());

        // Deleting the source makes the next upload fail. The test expects an error toast, a
        // dismissed progress dialog, and still exactly one post.
        assertTrue(picture.delete());
        upload();
        assertEquals("Upload failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, read("Posts").getChildrenCount());
    }

    @Test
    public void hashPushesAViralTag() {
        composer();
        home.findViewById(R.id.hash).performClick();
        // The hash button pushes one HashTags/<uid> entry with tag viral, count "1" as text, and
        // the signed-in uid.
        DataSnapshot tag = read("HashTags/me").getChildren().iterator().next();
        assertEquals("viral", tag.child("tag").getValue());
        assertEquals("1", tag.child("no").getValue());
        assertEquals("me", tag.child("uid").getValue());

        // Once signed out, the same button opens LoginActivity and writes nothing, so HashTags
        // still holds only the me node.
        FirebaseAuth.getInstance().signOut();
        home.findViewById(R.id.hash).performClick();
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
        assertEquals(1, read("HashTags").getChildrenCount());
    }
}
