/*
 * Play services task listener. When the observed Task is canceled, it calls
 * AgreeDeleteAccountActivity.onDeleteCanceled with the activity captured at construction.
 */
package com.prinovo.app.motion.activities;

import com.google.android.gms.tasks.OnCanceledListener;

public final class AgreeDeleteCanceledListener implements OnCanceledListener {
    public final AgreeDeleteAccountActivity activity;

    public AgreeDeleteCanceledListener(AgreeDeleteAccountActivity agreeDeleteAccountActivity) {
        this.activity = agreeDeleteAccountActivity;
    }

    @Override
    public final void onCanceled() {
        AgreeDeleteAccountActivity.onDeleteCanceled(this.activity);
    }
}
