/*
 * Unchecked, unrelated to java.lang.NullPointerException, and built without a message.
 */
package com.prinovo.app.motion.databinding;

public class AnimatorSettingsPanelBinding$NullPointerException extends RuntimeException {
}
