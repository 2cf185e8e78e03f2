/*
 * Click listener that keeps a reference to an EditActivity and routes each click and its view to
 * the static EditActivity.onDialogConfirmClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class Au_2 implements View.OnClickListener {
    public final EditActivity activity;

    public Au_2(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onDialogConfirmClick(this.activity, view);
    }
}
