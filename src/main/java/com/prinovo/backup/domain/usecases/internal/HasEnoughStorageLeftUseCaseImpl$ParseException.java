/*
 * Memberless RuntimeException subclass without the error offset of java.text.ParseException.
 */
package com.prinovo.backup.domain.usecases.internal;

public class HasEnoughStorageLeftUseCaseImpl$ParseException extends RuntimeException {
}
