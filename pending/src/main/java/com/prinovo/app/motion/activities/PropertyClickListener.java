/*
 * Click listener holding an EditActivity. Each click passes that activity and the clicked view to
 * EditActivity.onPropertyClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class PropertyClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public PropertyClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onPropertyClick(this.activity, view);
    }
}
