/*
 * Passes each focus change on a view to NewProjectFragment.onAspectFocusChanged with the fragment
 * given at construction; z is true when focus is gained.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class NewProjectFocusChangeListener implements View.OnFocusChangeListener {
    public final NewProjectFragment target;

    public NewProjectFocusChangeListener(NewProjectFragment target) {
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        NewProjectFragment.onAspectFocusChanged(this.target, view, z);
    }
}
