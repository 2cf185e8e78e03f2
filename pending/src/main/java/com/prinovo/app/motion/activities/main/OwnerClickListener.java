/*
 * Routes every view click to NewProjectFragment.onSceneClick with the fragment captured at
 * construction and the clicked view.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {

    public final NewProjectFragment owner;

    public OwnerClickListener(NewProjectFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NewProjectFragment.onSceneClick(owner, view);
    }
}
