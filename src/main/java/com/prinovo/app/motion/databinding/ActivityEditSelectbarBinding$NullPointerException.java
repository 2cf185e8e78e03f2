/*
 * Distinct from java.lang.NullPointerException; handlers for that class won't catch it.
 */
package com.prinovo.app.motion.databinding;

public class ActivityEditSelectbarBinding$NullPointerException extends RuntimeException {
}
