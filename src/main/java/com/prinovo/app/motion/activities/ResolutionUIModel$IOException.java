/*
 * Unchecked exception type with just the implicit no-argument constructor.
 */
package com.prinovo.app.motion.activities;

public class ResolutionUIModel$IOException extends RuntimeException {
}
