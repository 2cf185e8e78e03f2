/*
 * Ties one LicenseState and the CardViewHolder showing it to a click handler, so a single listener
 * is created per bound item rather than shared.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityItemClickListener implements View.OnClickListener {
    public final LicenseListAdapter picker;
    public final LicenseListAdapter.CardViewHolder handler;
    public final LicenseState item;

    public EditActivityItemClickListener(LicenseListAdapter licenseListAdapter, LicenseState licenseState, LicenseListAdapter.CardViewHolder cardViewHolder) {
        this.picker = licenseListAdapter;
        this.item = licenseState;
        this.handler = cardViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The argument order here is adapter, state, holder, view, which differs from the
        // constructor's parameter order.
        LicenseListAdapter.CardViewHolder.onLicenseClick(picker, item, handler, view);
    }
}
