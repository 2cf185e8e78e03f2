/*
 * Unchecked despite its name; only the implicit no-argument constructor exists.
 */
package com.prinovo.app.motion.databinding;

public class ActivityExportPreviewVideoItemBinding$Exception extends RuntimeException {
}
