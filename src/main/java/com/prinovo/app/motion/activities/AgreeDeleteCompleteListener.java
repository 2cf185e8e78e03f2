/*
 * Completion callback for a Play services Task, invoked on success, failure or cancellation alike.
 * It passes the captured activity and the finished task to
 * AgreeDeleteAccountActivity.onDeleteComplete, which reads the outcome.
 */
package com.prinovo.app.motion.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AgreeDeleteCompleteListener implements OnCompleteListener {
    public final AgreeDeleteAccountActivity activity;

    public AgreeDeleteCompleteListener(AgreeDeleteAccountActivity agreeDeleteAccountActivity) {
        this.activity = agreeDeleteAccountActivity;
    }

    @Override
    public final void onComplete(Task task) {
        AgreeDeleteAccountActivity.onDeleteComplete(activity, task);
    }
}
