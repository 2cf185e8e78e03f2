/*
 * Click listener bound to a ColorPickerActivity. Each click calls ColorPickerActivity.onTabClick
 * with that activity and the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final ColorPickerActivity activity;

    public TabClickListener(ColorPickerActivity colorPickerActivity) {
        this.activity = colorPickerActivity;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerActivity.onTabClick(this.activity, view);
    }
}
