/*
 * Empty unchecked exception; a catch of Exception or RuntimeException also catches it.
 */
package com.prinovo.backup.domain.usecases.internal;

public class DownloadFromCloudUseCaseImpl$invokeCancellable$1$Exception extends RuntimeException {
}
