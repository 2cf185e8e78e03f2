/*
 * Unchecked exception with only the implicit no-argument constructor, so it takes no message or
 * cause.
 */
package com.prinovo.backup.domain.usecases.internal;

public class DownloadFromCloudUseCaseImpl$Exception extends RuntimeException {
}
