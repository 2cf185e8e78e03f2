/*
 * Completion callback for a Play services Task. onComplete fires whether the task succeeded,
 * failed or was cancelled, so AgreeDeleteAccountActivity.onTaskComplete must check the task's
 * outcome itself.
 */
package com.prinovo.app.motion.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AgreeDeleteTaskListener implements OnCompleteListener {
    public final AgreeDeleteAccountActivity activity;

    public AgreeDeleteTaskListener(AgreeDeleteAccountActivity agreeDeleteAccountActivity) {
        this.activity = agreeDeleteAccountActivity;
    }

    @Override
    public final void onComplete(Task task) {
        AgreeDeleteAccountActivity.onTaskComplete(activity, task);
    }
}
