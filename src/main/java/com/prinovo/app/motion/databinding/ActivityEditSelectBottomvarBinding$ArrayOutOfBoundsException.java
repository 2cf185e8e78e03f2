/*
 * Unchecked exception unrelated to ArrayIndexOutOfBoundsException, with only a no-argument
 * constructor.
 */
package com.prinovo.app.motion.databinding;

public class ActivityEditSelectBottomvarBinding$ArrayOutOfBoundsException extends RuntimeException {
}
