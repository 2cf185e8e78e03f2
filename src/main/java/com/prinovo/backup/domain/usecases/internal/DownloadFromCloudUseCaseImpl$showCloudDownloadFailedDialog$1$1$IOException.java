/*
 * Unchecked despite its name, so catch (java.io.IOException) blocks will not intercept it.
 */
package com.prinovo.backup.domain.usecases.internal;

public class DownloadFromCloudUseCaseImpl$showCloudDownloadFailedDialog$1$1$IOException extends RuntimeException {
}
