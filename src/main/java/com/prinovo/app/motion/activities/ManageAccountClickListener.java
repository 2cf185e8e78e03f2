/*
 * Click listener that holds a ManageAccountActivity and an ActivityResultLauncher. Each click
 * passes both and the view to ManageAccountActivity.onPhotoSourceClick, so that handler uses the
 * launcher the activity registered beforehand.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class ManageAccountClickListener implements View.OnClickListener {
    public final ManageAccountActivity activity;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public ManageAccountClickListener(ManageAccountActivity manageAccountActivity, androidx.activity.result.ActivityResultLauncher launcher) {
        this.activity = manageAccountActivity;
        this.launcher = launcher;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ManageAccountActivity.onPhotoSourceClick(this.activity, this.launcher, view);
    }
}
