/*
 * Unchecked exception, not java.text.ParseException, created without a message or cause.
 */
package com.prinovo.app.motion.databinding;

public class ActivityHomeScreenBinding$ParseException extends RuntimeException {
}
