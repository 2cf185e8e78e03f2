/*
 * Unchecked exception that declares nothing, so only the implicit no-argument constructor exists.
 */
package com.prinovo.widget;

public class AlightPopupMenu$showFrom$popup$1$2$1$ParseException extends RuntimeException {
}
