/*
 * Fragment attach listener: each time the fragment manager attaches a fragment, it passes the
 * EditActivity, that manager and the fragment to a static handler on EditActivity.
 */
package com.prinovo.app.motion.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final class EditActivityFragmentListener implements FragmentOnAttachListener {
    public final EditActivity activity;

    public EditActivityFragmentListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.fragment.app.FragmentOnAttachListener
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        EditActivity.setupFragmentLifecycleCallbacks$lambda$0(this.activity, fragmentManager, fragment);
    }
}
