/*
 * Click listener that stores an AboutActivity and a raw Map, and on each click passes both plus
 * the view to AboutActivity.onCopyMapClick; the map is kept by reference, not copied.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

import java.util.Map;

public final class AboutActivityMapClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final Map map;

    public AboutActivityMapClickListener(AboutActivity aboutActivity, Map map) {
        this.activity = aboutActivity;
        this.map = map;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AboutActivity.onCopyMapClick(this.activity, this.map, view);
    }
}
