/*
 * Click listener holding a NewProjectFragment; each click is passed with that fragment to the
 * static NewProjectFragment.onElementClick.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class DataStore implements View.OnClickListener {
    public final NewProjectFragment fragment;

    public DataStore(NewProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NewProjectFragment.onElementClick(this.fragment, view);
    }
}
