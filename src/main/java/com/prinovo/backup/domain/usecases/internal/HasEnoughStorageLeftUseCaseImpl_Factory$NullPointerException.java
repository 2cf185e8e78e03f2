/*
 * Distinct from java.lang.NullPointerException, though both are unchecked RuntimeException
 * subclasses.
 */
package com.prinovo.backup.domain.usecases.internal;

public class HasEnoughStorageLeftUseCaseImpl_Factory$NullPointerException extends RuntimeException {
}
