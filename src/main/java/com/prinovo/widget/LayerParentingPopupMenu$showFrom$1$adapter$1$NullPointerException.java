/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.widget;

public class LayerParentingPopupMenu$showFrom$1$adapter$1$NullPointerException extends RuntimeException {
}
