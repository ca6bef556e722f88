package edu.welvedor.students.android.model.event;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment event, that triggers a new fragment to be launched
 */
public class LaunchFragmentEvent <T extends Fragment> {

    // ============================================================================================
    // Members
    // ============================================================================================

    // The fragment instance
    private T mFragment;

    // Arguments
    private Bundle eventArguments;

    // ============================================================================================
    // Constructor
    // ============================================================================================

    public LaunchFragmentEvent(T fragment) {
        // The fragment may be null; nothing here checks it, and it can be swapped later through
        // the setter.
        mFragment = fragment;
    }


    // ============================================================================================
    // Getters / Setters
    // ============================================================================================

    public T getFragment() {
        return mFragment;
    }

    /**
     * Replaces the fragment the event carries; the type parameter keeps it a Fragment subtype.
     */
    public void setFragment(T mFragment) {
        this.mFragment = mFragment;
    }
}
