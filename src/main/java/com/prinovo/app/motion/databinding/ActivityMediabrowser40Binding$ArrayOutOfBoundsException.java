/*
 * RuntimeException subclass unrelated to ArrayIndexOutOfBoundsException, with no message.
 */
package com.prinovo.app.motion.databinding;

public class ActivityMediabrowser40Binding$ArrayOutOfBoundsException extends RuntimeException {
}
