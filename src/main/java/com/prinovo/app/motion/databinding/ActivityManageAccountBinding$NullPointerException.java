/*
 * Distinct from java.lang.NullPointerException; its message and cause are always null.
 */
package com.prinovo.app.motion.databinding;

public class ActivityManageAccountBinding$NullPointerException extends RuntimeException {
}
