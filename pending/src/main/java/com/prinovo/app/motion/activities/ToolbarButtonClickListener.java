/*
 * Click listener holding an EditActivity. Each click passes that activity and the clicked view to
 * EditActivity.onToolbarButtonClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ToolbarButtonClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public ToolbarButtonClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onToolbarButtonClick(this.activity, view);
    }
}
