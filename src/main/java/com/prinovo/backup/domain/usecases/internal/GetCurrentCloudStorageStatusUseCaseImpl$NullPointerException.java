/*
 * Unchecked exception separate from java.lang.NullPointerException; catching one never catches the
 * other.
 */
package com.prinovo.backup.domain.usecases.internal;

public class GetCurrentCloudStorageStatusUseCaseImpl$NullPointerException extends RuntimeException {
}
