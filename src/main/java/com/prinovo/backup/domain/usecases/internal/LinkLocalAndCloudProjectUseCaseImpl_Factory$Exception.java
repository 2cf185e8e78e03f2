/*
 * RuntimeException subclass with no members, so any catch of Exception also catches it.
 */
package com.prinovo.backup.domain.usecases.internal;

public class LinkLocalAndCloudProjectUseCaseImpl_Factory$Exception extends RuntimeException {
}
