/*
 * Click listener holding an EditActivity. Each click passes that activity and the clicked view to
 * EditActivity.onFeedbackPositiveClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class FeedbackPositiveListener implements View.OnClickListener {
    public final EditActivity activity;

    public FeedbackPositiveListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onFeedbackPositiveClick(this.activity, view);
    }
}
