/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.widget;

public class LayerCopyPasteMenuPopup$LayerCopyPasteRecyclerAdapter$onBindViewHolder$2$IOException extends RuntimeException {
}
