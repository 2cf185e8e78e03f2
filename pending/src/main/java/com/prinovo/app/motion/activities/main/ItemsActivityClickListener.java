/*
 * On each click, passes the stored MainActivity, the list supplied at construction and the clicked
 * view to MainActivity.ErrorListDialog.onCopyClicked; the field keeps the list reference it was
 * given.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

import java.util.List;

public final class ItemsActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final List items;

    public ItemsActivityClickListener(MainActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.ErrorListDialog.onCopyClicked(activity, items, view);
    }
}
