/*
 * Routes clicks on an anchor view to the static DropdownView.onAnchorClick, passing the dropdown
 * instance captured at construction along with the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class DropdownAnchorClickListener implements View.OnClickListener {
    public final DropdownView dropdownView;
    public DropdownAnchorClickListener(DropdownView dropdownView) {
        this.dropdownView = dropdownView;
    }

    @Override
    public final void onClick(View view) {
        DropdownView.onAnchorClick(dropdownView, view);
    }
}
