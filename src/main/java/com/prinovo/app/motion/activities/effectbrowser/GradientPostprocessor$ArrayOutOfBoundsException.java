/*
 * Unchecked exception type that declares no members of its own.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class GradientPostprocessor$ArrayOutOfBoundsException extends RuntimeException {
}
