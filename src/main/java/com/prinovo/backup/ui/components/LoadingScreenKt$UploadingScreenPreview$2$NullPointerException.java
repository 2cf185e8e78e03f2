/*
 * Memberless unchecked exception that can only be built through its implicit no-argument
 * constructor.
 */
package com.prinovo.backup.ui.components;

public class LoadingScreenKt$UploadingScreenPreview$2$NullPointerException extends RuntimeException {
}
