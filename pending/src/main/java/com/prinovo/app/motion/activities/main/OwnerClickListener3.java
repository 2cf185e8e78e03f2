/*
 * Routes every view click to GettingStartedFragment.onDismissClick with the fragment captured at
 * construction and the view that was clicked.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class OwnerClickListener3 implements View.OnClickListener {

    public final GettingStartedFragment owner;

    public OwnerClickListener3(GettingStartedFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        GettingStartedFragment.onDismissClick(owner, view);
    }
}
