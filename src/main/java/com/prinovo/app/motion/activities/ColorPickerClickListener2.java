/*
 * Click listener that hands the captured ColorPickerActivity and the clicked view to the static
 * ColorPickerActivity.onCancelClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ColorPickerClickListener2 implements View.OnClickListener {
    public final ColorPickerActivity activity;
    public ColorPickerClickListener2(ColorPickerActivity colorPickerActivity) {
        this.activity = colorPickerActivity;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerActivity.onCancelClick(activity, view);
    }
}
