/*
 * Forwards a view click to NewProjectFragment.onCancelClick with the stored fragment, so the
 * static handler acts on that specific instance.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class NewProjectOnClickForwarder implements View.OnClickListener {
    public final NewProjectFragment target;

    public NewProjectOnClickForwarder(NewProjectFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        NewProjectFragment.onCancelClick(this.target, view);
    }
}
