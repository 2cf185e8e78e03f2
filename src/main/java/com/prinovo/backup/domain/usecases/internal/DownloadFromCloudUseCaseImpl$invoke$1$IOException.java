/*
 * Extends RuntimeException, not java.io.IOException, so callers need not declare or catch it.
 */
package com.prinovo.backup.domain.usecases.internal;

public class DownloadFromCloudUseCaseImpl$invoke$1$IOException extends RuntimeException {
}
