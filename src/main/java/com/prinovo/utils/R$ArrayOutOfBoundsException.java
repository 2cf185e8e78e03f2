/*
 * Empty unchecked exception; constructing it takes no message, cause or other arguments.
 */
package com.prinovo.utils;

public class R$ArrayOutOfBoundsException extends RuntimeException {
}
