/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.widget;

public class AlightMenu$showPopupFrom$1$2$1$ArrayOutOfBoundsException extends RuntimeException {
}
