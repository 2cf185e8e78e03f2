/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.widget;

public class AlightPopupMenu$showFrom$popup$1$1$NullPointerException extends RuntimeException {
}
