/*
 * Unchecked exception that declares nothing, so only the implicit no-argument constructor exists.
 */
package com.prinovo.widget;

public class AlightPopupMenu$addDropdown$1$1$ParseException extends RuntimeException {
}
