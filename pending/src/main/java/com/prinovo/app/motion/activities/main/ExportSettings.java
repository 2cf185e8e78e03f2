/*
 * Click listener capturing an ImageButtonDelegates, a raw List and a fragment, then handing all
 * three plus the clicked view to NewProjectFragment.onAspectItemClick; only the list reference is
 * kept, so later changes to it show at click time.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

import java.util.List;

public final class ExportSettings implements View.OnClickListener {
    public final ImageButtonDelegates button;
    public final List items;
    public final NewProjectFragment fragment;

    public ExportSettings(ImageButtonDelegates imageButtonDelegates, List list, NewProjectFragment fragment) {
        this.button = imageButtonDelegates;
        this.items = list;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NewProjectFragment.onAspectItemClick(this.button, this.items, this.fragment, view);
    }
}
