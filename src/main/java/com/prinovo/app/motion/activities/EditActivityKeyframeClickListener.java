/*
 * Click listener that routes each click to EditActivity.onKeyframeClick with the captured activity
 * and the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityKeyframeClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public EditActivityKeyframeClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onKeyframeClick(activity, view);
    }
}
