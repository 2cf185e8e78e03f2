/*
 * RuntimeException subclass, not ArrayIndexOutOfBoundsException, and it carries no message text.
 */
package com.prinovo.app.motion.databinding;

public class ActivityEditBinding$ArrayOutOfBoundsException extends RuntimeException {
}
