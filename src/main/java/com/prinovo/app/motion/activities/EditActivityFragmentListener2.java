/*
 * Back-stack listener for one EditActivity that calls EditActivity.onFragmentBackStackChanged
 * after each completed back-stack change.
 */
package com.prinovo.app.motion.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class EditActivityFragmentListener2 implements FragmentManager.OnBackStackChangedListener {
    public final EditActivity activity;

    public EditActivityFragmentListener2(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        EditActivity.onFragmentBackStackChanged(this.activity);
    }

    /**
     * The start and commit callbacks only defer to the interface's default methods, so no
     * EditActivity code runs at those earlier points; only onBackStackChanged reaches the
     * activity.
     */
    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void onBackStackChangeStarted(Fragment fragment, boolean z) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, z);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void onBackStackChangeCommitted(Fragment fragment, boolean z) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, z);
    }
}
