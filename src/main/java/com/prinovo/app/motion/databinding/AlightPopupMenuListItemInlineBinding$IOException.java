/*
 * RuntimeException subclass outside the java.io.IOException hierarchy, created without arguments.
 */
package com.prinovo.app.motion.databinding;

public class AlightPopupMenuListItemInlineBinding$IOException extends RuntimeException {
}
