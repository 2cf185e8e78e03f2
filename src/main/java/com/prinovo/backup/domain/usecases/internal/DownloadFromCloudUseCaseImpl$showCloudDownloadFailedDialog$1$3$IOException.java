/*
 * Memberless unchecked exception, so no throws clause is required wherever it propagates.
 */
package com.prinovo.backup.domain.usecases.internal;

public class DownloadFromCloudUseCaseImpl$showCloudDownloadFailedDialog$1$3$IOException extends RuntimeException {
}
