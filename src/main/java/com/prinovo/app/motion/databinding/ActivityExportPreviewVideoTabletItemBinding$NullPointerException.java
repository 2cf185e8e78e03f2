/*
 * Not java.lang.NullPointerException, so catching that type won't intercept this one.
 */
package com.prinovo.app.motion.databinding;

public class ActivityExportPreviewVideoTabletItemBinding$NullPointerException extends RuntimeException {
}
