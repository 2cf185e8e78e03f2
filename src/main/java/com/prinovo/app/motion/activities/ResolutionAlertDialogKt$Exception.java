/*
 * Unchecked exception type adding no fields or constructors of its own.
 */
package com.prinovo.app.motion.activities;

public class ResolutionAlertDialogKt$Exception extends RuntimeException {
}
