/*
 * Click listener holding an EditActivity. Each click passes that activity and the clicked view to
 * EditActivity.onMenuButtonClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class MenuButtonClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public MenuButtonClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onMenuButtonClick(this.activity, view);
    }
}
