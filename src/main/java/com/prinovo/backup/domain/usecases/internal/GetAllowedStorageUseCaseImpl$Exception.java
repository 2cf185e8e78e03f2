/*
 * Empty unchecked exception that can only be built without arguments and adds no state of its own.
 */
package com.prinovo.backup.domain.usecases.internal;

public class GetAllowedStorageUseCaseImpl$Exception extends RuntimeException {
}
