/*
 * Unchecked exception type with no fields, message or constructors of its own.
 */
package com.dormevan.pico.data.repository.internal;

public class ParseException extends RuntimeException {
}
