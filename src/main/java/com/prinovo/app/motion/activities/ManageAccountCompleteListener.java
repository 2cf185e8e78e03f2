/*
 * Play services Task completion listener that fires whether the task succeeded, failed or was
 * cancelled. It hands the finished task and its bound activity to
 * ManageAccountActivity$AccountTask$Listeners.handleTask.
 */
package com.prinovo.app.motion.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ManageAccountCompleteListener implements OnCompleteListener {
    public final ManageAccountActivity activity;

    public ManageAccountCompleteListener(ManageAccountActivity manageAccountActivity) {
        this.activity = manageAccountActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ManageAccountActivity$AccountTask$Listeners.handleTask(this.activity, task);
    }
}
