/*
 * Unchecked, memberless exception that java.io.IOException handlers will not see.
 */
package com.prinovo.backup.domain.usecases.internal;

public class GetCloudProjectsUseCaseImpl$IOException extends RuntimeException {
}
