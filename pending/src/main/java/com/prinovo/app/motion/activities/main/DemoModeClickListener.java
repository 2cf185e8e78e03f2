/*
 * Click listener that captures a MainActivity and an MC binding, then forwards both with the
 * clicked view to MainActivity.onItemClick2 on every click.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

import app.ui.binding.MC;

public final class DemoModeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final MC binding;

    public DemoModeClickListener(MainActivity mainActivity, MC binding) {
        this.activity = mainActivity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onItemClick2(this.activity, this.binding, view);
    }
}
