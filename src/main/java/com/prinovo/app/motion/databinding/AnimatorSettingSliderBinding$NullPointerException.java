/*
 * Not java.lang.NullPointerException, so handlers for that type won't intercept it.
 */
package com.prinovo.app.motion.databinding;

public class AnimatorSettingSliderBinding$NullPointerException extends RuntimeException {
}
