/*
 * Click listener bound to a ColorPickerActivity that forwards each click and its view to the
 * static ColorPickerActivity.onAddLastPickedClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class AY implements View.OnClickListener {
    public final ColorPickerActivity activity;

    public AY(ColorPickerActivity colorPickerActivity) {
        this.activity = colorPickerActivity;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerActivity.onAddLastPickedClick(this.activity, view);
    }
}
