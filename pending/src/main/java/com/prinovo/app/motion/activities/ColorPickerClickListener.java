/*
 * Click listener built for one card. Each click calls
 * LicenseListAdapter.CardViewHolder.onCardClick with the adapter and the holder captured at
 * construction, so the static handler knows which holder was tapped.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final LicenseListAdapter picker;
    public final LicenseListAdapter.CardViewHolder item;

    public ColorPickerClickListener(LicenseListAdapter licenseListAdapter, LicenseListAdapter.CardViewHolder cardViewHolder) {
        this.picker = licenseListAdapter;
        this.item = cardViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LicenseListAdapter.CardViewHolder.onCardClick(picker, item, view);
    }
}
