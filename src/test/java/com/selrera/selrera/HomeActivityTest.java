/*
 * Checks that HomeActivity shows the feed first, then that the post and profile items swap in
 * PostFragment and a ProfileFragment whose uid argument is the signed-in uid.
 */
package com.selrera.selrera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTest {

    @Test
    public void opensOnTheFeedAndTheBarSwitchesScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        assertTrue(shown(home) instanceof FollowFragment);

        BottomNavigationView nav = home.findViewById(R.id.nav);
        nav.setSelectedItemId(R.id.post);
        idle();
        assertTrue(shown(home) instanceof PostFragment);

        nav.setSelectedItemId(R.id.profile);
        idle();
        Fragment profile = shown(home);
        assertTrue(profile instanceof ProfileFragment);
        // The profile gets the uid signed in by AppTest.
        assertEquals("me", profile.getArguments().getString("uid"));
    }

    /**
     * Whatever fragment sits in the main container after the last replace.
     */
    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main);
    }
}
