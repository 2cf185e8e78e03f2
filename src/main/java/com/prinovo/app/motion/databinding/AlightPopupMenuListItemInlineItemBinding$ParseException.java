/*
 * Not java.text.ParseException, so it has no error offset or message.
 */
package com.prinovo.app.motion.databinding;

public class AlightPopupMenuListItemInlineItemBinding$ParseException extends RuntimeException {
}
