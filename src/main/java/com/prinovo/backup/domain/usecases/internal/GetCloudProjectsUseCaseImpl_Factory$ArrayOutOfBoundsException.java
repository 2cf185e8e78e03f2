/*
 * Empty RuntimeException subclass with only the implicit default constructor, which takes no
 * message.
 */
package com.prinovo.backup.domain.usecases.internal;

public class GetCloudProjectsUseCaseImpl_Factory$ArrayOutOfBoundsException extends RuntimeException {
}
