/*
 * Forwards a view's scroll changes, with the new and previous offsets on both axes, together with
 * the captured EditActivity to EditActivity$MediaListCallback.onScrollChanged.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityScrollListener implements View.OnScrollChangeListener {
    public final EditActivity activity;
    public EditActivityScrollListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        EditActivity$MediaListCallback.onScrollChanged(activity, view, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
