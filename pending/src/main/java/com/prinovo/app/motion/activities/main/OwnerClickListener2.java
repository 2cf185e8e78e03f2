/*
 * Routes every view click to CoverFragment.onCoverClick with the fragment captured at construction
 * and the clicked view.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

public final class OwnerClickListener2 implements View.OnClickListener {

    public final CoverFragment owner;

    public OwnerClickListener2(CoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CoverFragment.onCoverClick(owner, view);
    }
}
