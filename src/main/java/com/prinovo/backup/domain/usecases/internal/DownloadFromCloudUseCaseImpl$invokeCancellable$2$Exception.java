/*
 * Adds nothing to RuntimeException; only the implicit no-argument constructor exists here.
 */
package com.prinovo.backup.domain.usecases.internal;

public class DownloadFromCloudUseCaseImpl$invokeCancellable$2$Exception extends RuntimeException {
}
