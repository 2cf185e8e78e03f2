/*
 * Callback interface with a single method that receives an AboutActivity.
 */
package com.prinovo.app.motion.activities;

public interface AboutListener {
    void onAbout(AboutActivity aboutActivity);
}
