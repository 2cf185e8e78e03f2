/*
 * Unchecked exception whose only constructor takes no arguments and sets nothing.
 */
package com.prinovo.app.motion.activities.interfaces;

public class FragmentTrackingActivityKt$IOException extends RuntimeException {
    public FragmentTrackingActivityKt$IOException() {
    }
}
