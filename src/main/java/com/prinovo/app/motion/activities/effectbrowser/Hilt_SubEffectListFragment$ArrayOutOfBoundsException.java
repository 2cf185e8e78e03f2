/*
 * Member-less unchecked exception caught by BaseEffectSearchFragment's Hilt methods.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class Hilt_SubEffectListFragment$ArrayOutOfBoundsException extends RuntimeException {
}
