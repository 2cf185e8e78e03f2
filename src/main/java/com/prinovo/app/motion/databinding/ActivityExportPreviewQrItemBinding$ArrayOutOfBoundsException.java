/*
 * Unchecked exception unrelated to ArrayIndexOutOfBoundsException; getMessage always returns null.
 */
package com.prinovo.app.motion.databinding;

public class ActivityExportPreviewQrItemBinding$ArrayOutOfBoundsException extends RuntimeException {
}
