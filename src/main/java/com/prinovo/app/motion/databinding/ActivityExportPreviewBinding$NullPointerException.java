/*
 * Separate RuntimeException subclass, not java.lang.NullPointerException, with no message.
 */
package com.prinovo.app.motion.databinding;

public class ActivityExportPreviewBinding$NullPointerException extends RuntimeException {
}
