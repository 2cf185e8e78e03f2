/*
 * Defines an unchecked exception type with only the default no-argument constructor.
 */
package com.dormevan.pico.domain.entities;

public class PicoError$IOException extends RuntimeException {
}
