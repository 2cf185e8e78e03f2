/*
 * Bare RuntimeException subclass, so it is unchecked and takes no message or cause.
 */
package com.prinovo.widget;

public class LayerCopyPasteMenuPopup$showFrom$1$1$ParseException extends RuntimeException {
}
