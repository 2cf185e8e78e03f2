/*
 * Click listener holding a ColorPickerActivity. Each click calls
 * ColorPickerActivity.onAddCurrentClick with that activity and the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EffectBrowserView implements View.OnClickListener {
    public final ColorPickerActivity activity;

    public EffectBrowserView(ColorPickerActivity colorPickerActivity) {
        this.activity = colorPickerActivity;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerActivity.onAddCurrentClick(this.activity, view);
    }
}
