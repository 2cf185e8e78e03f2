/*
 * Click listener holding a DeviceMismatchNoticeActivity; each click is forwarded with its view to
 * the static DeviceMismatchNoticeActivity.onStoreClick, which is given the activity explicitly.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

public final class AXR implements View.OnClickListener {
    public final DeviceMismatchNoticeActivity activity;

    public AXR(DeviceMismatchNoticeActivity deviceMismatchNoticeActivity) {
        this.activity = deviceMismatchNoticeActivity;
    }

    @Override
    public final void onClick(View view) {
        DeviceMismatchNoticeActivity.onStoreClick(this.activity, view);
    }
}
