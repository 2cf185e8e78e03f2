/*
 * Click listener bound to one EditActivity; each click passes that activity and the clicked view
 * to the static EditActivity.onOptionClick.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class EditActivityClickListener3 implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityClickListener3(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditActivity.onOptionClick(this.activity, view);
    }
}
