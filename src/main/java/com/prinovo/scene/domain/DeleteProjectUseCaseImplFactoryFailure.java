/*
 * A RuntimeException subclass with no members, so instances have a null message and cause.
 */
package com.prinovo.scene.domain;

public class DeleteProjectUseCaseImplFactoryFailure extends RuntimeException {
}
