/*
 * Adds only a constructor that takes a uid and passes the fragment manager on; the single page and
 * its title are inherited unchanged.
 */
package com.selrera.selrera;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * The profile tabs of Profilectivity, the same pages as Viewpagerchat2. The feed page lists every
 * post, so the profile's uid selects nothing.
 */
public class Viewpagerchat extends Viewpagerchat2 {

    public Viewpagerchat(@NonNull FragmentManager fm, String uid) {
        super(fm);
    }
}
