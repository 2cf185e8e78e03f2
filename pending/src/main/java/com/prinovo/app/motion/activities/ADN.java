/*
 * Click listener that holds one EditActivity and forwards each click, with the clicked view, to
 * the static EditActivity.onMapButtonClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ADN implements View.OnClickListener {
    public final EditActivity activity;

    public ADN(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onMapButtonClick(this.activity, view);
    }
}
