/*
 * Unchecked exception, not ArrayIndexOutOfBoundsException, carrying no message or cause.
 */
package com.prinovo.app.motion.databinding;

public class BlendModeCategoryBinding$ArrayOutOfBoundsException extends RuntimeException {
}
