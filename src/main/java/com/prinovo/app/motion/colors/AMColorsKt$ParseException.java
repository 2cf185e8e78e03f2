/*
 * Unchecked RuntimeException subclass, unrelated to java.text.ParseException, carrying no message.
 */
package com.prinovo.app.motion.colors;

public class AMColorsKt$ParseException extends RuntimeException {
}
