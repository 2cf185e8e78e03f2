/*
 * Separate from java.lang.NullPointerException, with only a no-argument constructor.
 */
package com.prinovo.app.motion.databinding;

public class EditGroupNavItemBinding$NullPointerException extends RuntimeException {
}
