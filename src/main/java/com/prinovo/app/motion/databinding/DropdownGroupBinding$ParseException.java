/*
 * Not java.text.ParseException; this unchecked type carries no offset or message.
 */
package com.prinovo.app.motion.databinding;

public class DropdownGroupBinding$ParseException extends RuntimeException {
}
