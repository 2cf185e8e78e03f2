/*
 * Click listener that keeps the EditActivity it was built with and hands it, with the clicked
 * view, to EditActivity.onBackButtonClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class BackButtonClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public BackButtonClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onBackButtonClick(this.activity, view);
    }
}
