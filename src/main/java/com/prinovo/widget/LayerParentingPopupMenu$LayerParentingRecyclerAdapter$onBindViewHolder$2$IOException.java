/*
 * Unchecked exception that declares nothing, so only the implicit no-argument constructor exists.
 */
package com.prinovo.widget;

public class LayerParentingPopupMenu$LayerParentingRecyclerAdapter$onBindViewHolder$2$IOException extends RuntimeException {
}
