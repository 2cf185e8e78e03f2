/*
 * Bare RuntimeException subclass, so it is unchecked and takes no message or cause.
 */
package com.prinovo.utils;

public class BuildConfig$ArrayOutOfBoundsException extends RuntimeException {
}
