/*
 * Single-method callback that receives a MyAccountActivity to act on.
 */
package com.prinovo.app.motion.activities;

public interface MyAccountCallback {
    void handleAccount(MyAccountActivity myAccountActivity);
}
