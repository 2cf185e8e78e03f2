/*
 * Separate from java.lang.NullPointerException; only its no-argument constructor exists.
 */
package com.prinovo.app.motion.databinding;

public class ActivitySettingsBinding$NullPointerException extends RuntimeException {
}
