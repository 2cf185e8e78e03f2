/*
 * RuntimeException subclass, not java.text.ParseException, so no declared throws needed.
 */
package com.prinovo.app.motion.databinding;

public class ActivityDeviceMismatchNoticeBinding$ParseException extends RuntimeException {
}
