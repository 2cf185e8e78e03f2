/*
 * Single-method callback interface that receives a KeyboardActivity.
 */
package com.prinovo.app.motion.activities;

public interface KeyboardListener {
    void onKeyboard(KeyboardActivity keyboardActivity);
}
