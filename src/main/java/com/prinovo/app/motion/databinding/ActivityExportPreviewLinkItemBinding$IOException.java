/*
 * Unchecked, so unlike java.io.IOException it needs no throws clause.
 */
package com.prinovo.app.motion.databinding;

public class ActivityExportPreviewLinkItemBinding$IOException extends RuntimeException {
}
