/*
 * RuntimeException subclass, not java.text.ParseException, with a null message.
 */
package com.prinovo.app.motion.databinding;

public class CustomDropdownListBinding$ParseException extends RuntimeException {
}
