/*
 * Bare RuntimeException subclass, so it is unchecked and takes no message or cause.
 */
package com.prinovo.widget;

public class LayerParentingPopupMenu$LayerParentingRecyclerAdapter$onBindViewHolder$3$IOException extends RuntimeException {
}
