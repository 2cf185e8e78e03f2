/*
 * Bare RuntimeException subclass, so it is unchecked and takes no message or cause.
 */
package com.prinovo.time;

public class Duration$ParseException extends RuntimeException {
}
