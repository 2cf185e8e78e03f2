/*
 * Unchecked exception that declares nothing, so only the implicit no-argument constructor exists.
 */
package com.prinovo.widget;

public class LayerCopyPasteMenuPopup$onItemClick$1$IOException extends RuntimeException {
}
