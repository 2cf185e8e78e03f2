/*
 * Unchecked exception with only the implicit default constructor and no message.
 */
package com.prinovo.app.motion.tutorial;

public class TutorialViewHolder$ParseException extends java.lang.RuntimeException {
}
