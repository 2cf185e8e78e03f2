/*
 * Not java.lang.NullPointerException, and it carries no message or cause.
 */
package com.prinovo.app.motion.databinding;

public class CreateProjectFragmentBinding$NullPointerException extends RuntimeException {
}
