/*
 * RuntimeException subclass with no members, so catch (Exception) also catches it.
 */
package com.prinovo.backup.ui.components;

public class LoadingScreenKt$UploadingScreenPreview$1$NullPointerException extends RuntimeException {
}
