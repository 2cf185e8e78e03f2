/*
 * Bare RuntimeException subclass, so it is unchecked and takes no message or cause.
 */
package com.prinovo.widget;

public class LayerCopyPasteMenuPopup$LayerCopyPasteRecyclerAdapter$onBindViewHolder$6$1$NullPointerException extends RuntimeException {
}
