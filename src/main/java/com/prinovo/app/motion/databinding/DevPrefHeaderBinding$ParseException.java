/*
 * Unchecked exception, not java.text.ParseException, built without arguments.
 */
package com.prinovo.app.motion.databinding;

public class DevPrefHeaderBinding$ParseException extends RuntimeException {
}
