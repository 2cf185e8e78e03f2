/*
 * Click listener holding an EditActivity. Each click forwards that activity and the clicked view
 * to EditActivity.onPanelClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public PanelClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onPanelClick(this.activity, view);
    }
}
