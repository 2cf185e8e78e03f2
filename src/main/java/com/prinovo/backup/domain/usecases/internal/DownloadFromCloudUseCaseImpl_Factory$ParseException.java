/*
 * Extends RuntimeException rather than java.text.ParseException, so it carries no error offset.
 */
package com.prinovo.backup.domain.usecases.internal;

public class DownloadFromCloudUseCaseImpl_Factory$ParseException extends RuntimeException {
}
