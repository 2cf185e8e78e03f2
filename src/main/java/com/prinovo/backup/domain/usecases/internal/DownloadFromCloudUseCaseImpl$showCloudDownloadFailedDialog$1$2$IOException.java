/*
 * Empty RuntimeException subclass, so instances built here report null from getMessage and
 * getCause.
 */
package com.prinovo.backup.domain.usecases.internal;

public class DownloadFromCloudUseCaseImpl$showCloudDownloadFailedDialog$1$2$IOException extends RuntimeException {
}
