/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class Hilt_EffectSearchFragment$NullPointerException extends RuntimeException {
}
