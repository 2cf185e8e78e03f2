/*
 * Declares one method, injectEditActivity, that takes an EditActivity.
 */
package com.prinovo.app.motion.activities;

public interface SelectionAdapter {
    void injectEditActivity(EditActivity editActivity);
}
