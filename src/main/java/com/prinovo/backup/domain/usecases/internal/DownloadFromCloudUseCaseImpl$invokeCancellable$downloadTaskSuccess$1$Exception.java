/*
 * Unchecked exception type without fields, methods or constructors that take a message.
 */
package com.prinovo.backup.domain.usecases.internal;

public class DownloadFromCloudUseCaseImpl$invokeCancellable$downloadTaskSuccess$1$Exception extends RuntimeException {
}
