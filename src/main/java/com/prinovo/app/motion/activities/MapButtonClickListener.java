/*
 * Click listener capturing an AboutActivity and a raw Map at construction. Each click passes both,
 * plus the clicked view, to AboutActivity.onMapButtonClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

import java.util.Map;

public final class MapButtonClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final Map map;

    public MapButtonClickListener(AboutActivity aboutActivity, Map map) {
        this.activity = aboutActivity;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity.onMapButtonClick(this.activity, this.map, view);
    }
}
