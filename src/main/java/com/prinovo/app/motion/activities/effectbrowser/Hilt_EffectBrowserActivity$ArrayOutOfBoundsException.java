/*
 * Has only the implicit no-argument constructor, so instances carry no message.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class Hilt_EffectBrowserActivity$ArrayOutOfBoundsException extends RuntimeException {
}
