/*
 * Click listener holding an EditActivity. Each click forwards that activity and the clicked view
 * to EditActivity.onLayerClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class LayerClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public LayerClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onLayerClick(this.activity, view);
    }
}
