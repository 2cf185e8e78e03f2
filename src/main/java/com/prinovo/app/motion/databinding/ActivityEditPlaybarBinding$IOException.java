/*
 * RuntimeException subclass outside the java.io.IOException hierarchy, with no message.
 */
package com.prinovo.app.motion.databinding;

public class ActivityEditPlaybarBinding$IOException extends RuntimeException {
}
