/*
 * Click listener whose only job is calling EditActivity.onMoreClick with its stored activity and
 * the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityMoreClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public EditActivityMoreClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onMoreClick(activity, view);
    }
}
