/*
 * Defines an unchecked exception type with only the default no-argument constructor.
 */
package com.dormevan.pico.data.repository.internal.converter;

public class PicoEventConverter$ArrayOutOfBoundsException extends RuntimeException {
}
