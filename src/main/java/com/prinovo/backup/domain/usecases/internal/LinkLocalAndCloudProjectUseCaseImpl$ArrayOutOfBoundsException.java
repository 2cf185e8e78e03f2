/*
 * Empty unchecked exception; instances built here carry no message or cause.
 */
package com.prinovo.backup.domain.usecases.internal;

public class LinkLocalAndCloudProjectUseCaseImpl$ArrayOutOfBoundsException extends RuntimeException {
}
