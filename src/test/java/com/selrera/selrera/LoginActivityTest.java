/*
 * Covers sign-in: the signed-out composer sends the user to LoginActivity, valid credentials sign
 * in as the second seeded account and open home, and bad input shows a toast while starting
 * nothing. signIn fills both fields, taps login and drains the looper so the task's result
 * arrives.
 */
package com.selrera.selrera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    LoginActivity login;

    void signIn(String email, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.pass)).setText(password);
        login.findViewById(R.id.login).performClick();
        idle();
    }

    @Test
    public void signedOutComposerOpensLoginWhichSignsIn() {
        FirebaseAuth.getInstance().signOut();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav)).setSelectedItemId(R.id.post);
        idle();
        Intent intent = started(home);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Signing in with the second account switches the current uid to ann.
        signIn("ann@selrera.com", "secret");
        assertEquals("ann", FirebaseAuth.getInstance().getUid());
        assertEquals(HomeActivity.class.getName(), started(login).getComponent().getClassName());
        // isFinishing shows that finish() ran after the home intent was sent.
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusesAnEmptyPasswordAndShowsAFailure() {
        FirebaseAuth.getInstance().signOut();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty password is caught before FirebaseAuth is called, so nobody ends up signed in.
        signIn("ann@selrera.com", "");
        assertEquals("Enter email and password", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // A malformed address passes the local check and is refused by FirebaseAuth; its message
        // is shown and no activity starts.
        signIn("ann", "secret");
        assertEquals("The email address is badly formatted.", ShadowToast.getTextOfLatestToast());
        assertNull(started(login));
    }
}
