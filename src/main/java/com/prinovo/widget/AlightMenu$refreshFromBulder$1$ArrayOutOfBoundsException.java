/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.widget;

public class AlightMenu$refreshFromBulder$1$ArrayOutOfBoundsException extends RuntimeException {
}
