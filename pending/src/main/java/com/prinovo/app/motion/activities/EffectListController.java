/*
 * Click listener holding an EditActivity. Each click passes that activity and the clicked view to
 * EditActivity.onEffectListClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EffectListController implements View.OnClickListener {
    public final EditActivity activity;

    public EffectListController(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity.onEffectListClick(this.activity, view);
    }
}
