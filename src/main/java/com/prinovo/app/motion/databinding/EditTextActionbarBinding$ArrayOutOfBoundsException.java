/*
 * Unchecked exception unrelated to ArrayIndexOutOfBoundsException, carrying no message.
 */
package com.prinovo.app.motion.databinding;

public class EditTextActionbarBinding$ArrayOutOfBoundsException extends RuntimeException {
}
