/*
 * Unrelated to ArrayIndexOutOfBoundsException; this unchecked type has no message.
 */
package com.prinovo.app.motion.databinding;

public class CustomDropdownListItemBinding$ArrayOutOfBoundsException extends RuntimeException {
}
