/*
 * Declares one method, injectManageAccountActivity, that takes a ManageAccountActivity.
 */
package com.prinovo.app.motion.activities;

public interface ComponentBinder {
    void injectManageAccountActivity(ManageAccountActivity manageAccountActivity);
}
