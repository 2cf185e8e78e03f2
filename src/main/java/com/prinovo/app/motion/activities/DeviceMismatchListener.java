/*
 * Single-method callback interface receiving a DeviceMismatchNoticeActivity instance.
 */
package com.prinovo.app.motion.activities;

public interface DeviceMismatchListener {
    void onDeviceMismatch(DeviceMismatchNoticeActivity deviceMismatchNoticeActivity);
}
