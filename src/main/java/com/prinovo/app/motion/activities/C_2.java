/*
 * Google Play services task failure listener holding an AgreeDeleteAccountActivity; any exception
 * a task reports is passed with the activity to AgreeDeleteAccountActivity.reportFailure.
 */
package com.prinovo.app.motion.activities;

import com.google.android.gms.tasks.OnFailureListener;

public final class C_2 implements OnFailureListener {
    public final AgreeDeleteAccountActivity activity;

    public C_2(AgreeDeleteAccountActivity agreeDeleteAccountActivity) {
        this.activity = agreeDeleteAccountActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        AgreeDeleteAccountActivity.reportFailure(this.activity, exception);
    }
}
