/*
 * RuntimeException subclass with only the implicit default constructor.
 */
package com.prinovo.app.motion.activities;

public class ResolutionAlertDialogKt$showLockedResolutionDialog$2$IOException extends RuntimeException {
}
