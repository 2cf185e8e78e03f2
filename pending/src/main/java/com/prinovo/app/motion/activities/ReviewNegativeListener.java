/*
 * Click listener holding an EditActivity. Each click passes that activity and the clicked view to
 * EditActivity.onReviewNegativeClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ReviewNegativeListener implements View.OnClickListener {
    public final EditActivity activity;

    public ReviewNegativeListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onReviewNegativeClick(this.activity, view);
    }
}
