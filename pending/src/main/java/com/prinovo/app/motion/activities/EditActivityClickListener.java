/*
 * Click listener tied to one EditActivity: each click hands that activity and the clicked view to
 * a static handler on EditActivity.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditActivity.onCreate$lambda$0(this.activity, view);
    }
}
