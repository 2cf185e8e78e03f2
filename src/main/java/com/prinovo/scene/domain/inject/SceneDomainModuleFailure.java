/*
 * An unchecked exception with only the default constructor, carrying no message or cause.
 */
package com.prinovo.scene.domain.inject;

public class SceneDomainModuleFailure extends RuntimeException {
}
