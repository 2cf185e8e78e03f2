/*
 * Reports every focus gain or loss on a view to NewProjectFragment.onAspectInputChanged, together
 * with the fragment captured at construction and the new focus state.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final NewProjectFragment owner;

    public FocusChangeListener(NewProjectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        NewProjectFragment.onAspectInputChanged(owner, view, hasFocus);
    }
}
