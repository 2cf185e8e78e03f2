/*
 * Captures an ImageButtonDelegates owner, a list and a target NewProjectFragment, and on each
 * click forwards all three plus the clicked view to NewProjectFragment.onAspectItemSelect, handing
 * over the list reference exactly as stored.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

import java.util.List;

public final class ItemsClickListener implements View.OnClickListener {

    public final ImageButtonDelegates owner;

    public final List items;

    public final NewProjectFragment target;

    public ItemsClickListener(
            ImageButtonDelegates owner, List items, NewProjectFragment target) {
        this.owner = owner;
        this.items = items;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        NewProjectFragment.onAspectItemSelect(owner, items, target, view);
    }
}
