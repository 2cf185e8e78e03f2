/*
 * Dialog button listener fixed to one EditActivity and one SceneElement at construction, so that
 * EditActivity.onElementDialogClick receives that exact element together with the dialog and
 * pressed button code.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

import com.prinovo.app.motion.scene.SceneElement;

public final class EditActivityElementDialogListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;
    public final SceneElement element;

    public EditActivityElementDialogListener(EditActivity editActivity, SceneElement sceneElement) {
        this.activity = editActivity;
        this.element = sceneElement;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditActivity.onElementDialogClick(this.activity, this.element, dialogInterface, i);
    }
}
