/*
 * Click listener holding an EditActivity that forwards each click, with its view, to the static
 * EditActivity.buildAndCopyMapReport.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class B_2 implements View.OnClickListener {
    public final EditActivity activity;

    public B_2(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.buildAndCopyMapReport(this.activity, view);
    }
}
