/*
 * Click listener holding an EditActivity. Each click passes that activity and the clicked view to
 * EditActivity.onHeaderClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class HeaderClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public HeaderClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onHeaderClick(this.activity, view);
    }
}
