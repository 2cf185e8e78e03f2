/*
 * Not java.lang.NullPointerException; it carries neither message nor cause.
 */
package com.prinovo.app.motion.databinding;

public class AlightPopupMenuListItemDropdownBinding$NullPointerException extends RuntimeException {
}
