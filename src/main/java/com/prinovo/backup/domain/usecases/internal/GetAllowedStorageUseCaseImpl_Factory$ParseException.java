/*
 * Not a java.text.ParseException subclass; it is an empty, unchecked RuntimeException.
 */
package com.prinovo.backup.domain.usecases.internal;

public class GetAllowedStorageUseCaseImpl_Factory$ParseException extends RuntimeException {
}
