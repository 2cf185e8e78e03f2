/*
 * Memberless RuntimeException subclass; handlers for java.lang.NullPointerException do not catch
 * it.
 */
package com.prinovo.backup.domain.usecases.internal;

public class DownloadFromCloudUseCaseImpl$awaitDownload$1$NullPointerException extends RuntimeException {
}
