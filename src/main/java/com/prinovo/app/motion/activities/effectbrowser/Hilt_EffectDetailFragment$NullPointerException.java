/*
 * Member-less unchecked exception that BaseEffectDetailFragment catches in its Hilt methods.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class Hilt_EffectDetailFragment$NullPointerException extends RuntimeException {
}
