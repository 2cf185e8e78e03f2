/*
 * Unchecked exception type declaring no fields, message or constructors itself.
 */
package com.prinovo.app.motion.activities;

public class ResolutionAlertDialogKt$showLockedResolutionDialog$1$IOException extends RuntimeException {
}
