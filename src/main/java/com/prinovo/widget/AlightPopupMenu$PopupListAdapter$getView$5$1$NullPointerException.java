/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.widget;

public class AlightPopupMenu$PopupListAdapter$getView$5$1$NullPointerException extends RuntimeException {
}
