/*
 * Unchecked exception type with nothing declared beyond what RuntimeException provides.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class SubEffectListFragment$ArrayOutOfBoundsException extends RuntimeException {
}
