/*
 * Forwards a view click to NewProjectFragment.onResetNameClicked, supplying the fragment captured
 * at construction so the static handler knows which instance to act on.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class NewProjectViewClickListener implements View.OnClickListener {
    public final NewProjectFragment target;

    public NewProjectViewClickListener(NewProjectFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        NewProjectFragment.onResetNameClicked(this.target, view);
    }
}
