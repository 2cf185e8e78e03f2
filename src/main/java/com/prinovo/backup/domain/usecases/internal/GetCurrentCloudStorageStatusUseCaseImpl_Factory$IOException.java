/*
 * Empty unchecked exception that, unlike java.io.IOException, needs no throws declaration.
 */
package com.prinovo.backup.domain.usecases.internal;

public class GetCurrentCloudStorageStatusUseCaseImpl_Factory$IOException extends RuntimeException {
}
