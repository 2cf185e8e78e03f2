/*
 * Unchecked exception with only the implicit no-argument constructor, so getMessage returns null.
 */
package com.prinovo.app.motion.colors;

public class AMColors$NullPointerException extends RuntimeException {
}
