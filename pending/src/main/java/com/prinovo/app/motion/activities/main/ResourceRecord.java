/*
 * Click listener holding a MainActivity and an MC binding; on click it calls
 * MainActivity.onItemClick with both and the clicked view.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

import app.ui.binding.MC;

public final class ResourceRecord implements View.OnClickListener {
    public final MainActivity activity;
    public final MC binding;

    public ResourceRecord(MainActivity mainActivity, MC binding) {
        this.activity = mainActivity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.onItemClick(this.activity, this.binding, view);
    }
}
