/*
 * Separate from java.lang.NullPointerException; catching that type misses this one.
 */
package com.prinovo.app.motion.databinding;

public class ColorPickerPopupBinding$NullPointerException extends RuntimeException {
}
