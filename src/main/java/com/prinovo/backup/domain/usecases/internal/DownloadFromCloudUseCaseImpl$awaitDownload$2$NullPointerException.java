/*
 * Unchecked and empty, so throwing it carries no message, cause or extra state.
 */
package com.prinovo.backup.domain.usecases.internal;

public class DownloadFromCloudUseCaseImpl$awaitDownload$2$NullPointerException extends RuntimeException {
}
