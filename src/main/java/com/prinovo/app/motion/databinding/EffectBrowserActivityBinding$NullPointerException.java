/*
 * Not java.lang.NullPointerException; getMessage and getCause both return null.
 */
package com.prinovo.app.motion.databinding;

public class EffectBrowserActivityBinding$NullPointerException extends RuntimeException {
}
