/*
 * Base for the Robolectric tests. Before each test it registers Picasso's content provider, makes
 * Lottie run its work inline, wipes the database, signs in and seeds two users. The static helpers
 * read the database, lay out recycler lists, fetch and rebind rows, and drain the main looper,
 * which delivers the database and UI callbacks these tests wait for.
 */
package com.selrera.selrera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Starts each test as the host would: Picasso's provider created, an empty database, "me" signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startApp() {
        // Picasso takes its context from this provider; without it, rows that load images would
        // have no Picasso context.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.selrera.selrera.com.squareup.picasso");
        // Lottie parses compositions on this executor. Running tasks inline makes animations ready
        // at once, so dialogs can be inspected right after a click.
        LottieTask.EXECUTOR = Runnable::run;
        // Clears the root so nothing written by an earlier test remains.
        db().removeValue();
        // Sign-in is started without waiting on its task; the tests rely on the signed-in uid
        // being "me".
        FirebaseAuth.getInstance().signInWithEmailAndPassword("me@selrera.com", "secret");
        user("me", "Me");
        user("ann", "Ann");
    }

    static DatabaseReference db() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Writes a whole user record under Users/<uid>. Calling it again for an existing uid
     * overwrites the record, which tests use to raise a change event.
     */
    static void user(String uid, String name) {
        Map<String, Object> user = new HashMap<>();
        user.put("imageURI", "file:///" + uid + ".png");
        user.put("name", name);
        user.put("user", uid);
        user.put("bio", name + "'s bio");
        db().child("Users").child(uid).setValue(user);
    }

    /** What is stored at path now, read the way the app reads it. */
    static DataSnapshot read(String path) {
        // A one-element array, because the anonymous listener can only change the contents of an
        // effectively final variable.
        DataSnapshot[] read = new DataSnapshot[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        db().child(path).addValueEventListener(listener);
        // Draining the main looper delivers the first onDataChange; read[0] stays null if nothing
        // arrived.
        idle();
        // Removing the listener keeps later writes from replacing the snapshot that is returned.
        db().child(path).removeEventListener(listener);
        return read[0];
    }

    static RecyclerView laidOut(RecyclerView list) {
        // A recycler creates view holders only once it is laid out. Zero specs mean unspecified,
        // and a 1080 by 5000 frame is tall enough to bind every row these tests create.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Throws NullPointerException if no holder is bound at that position, for example an item
        // outside the laid-out area.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds the row shown at position from to the item at position to, as a scrolled list does. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void rebind(RecyclerView list, int from, int to) {
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.findViewHolderForAdapterPosition(from), to);
        // Idling lets the listeners attached by the new bind deliver their data.
        idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs every task already due on the main looper without moving the clock, so delayed
        // tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(View view) {
        // getNextStartedActivity takes the intent off the queue, so each call returns the next
        // one, or null when none remain.
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
