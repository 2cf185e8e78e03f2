/*
 * Unchecked exception that declares nothing, so only the implicit no-argument constructor exists.
 */
package com.prinovo.widget;

public class LayerCopyPasteMenuPopup$showFrom$1$3$ParseException extends RuntimeException {
}
