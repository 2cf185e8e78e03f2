/*
 * Defines an unchecked exception type with only the default no-argument constructor.
 */
package com.dormevan.pico.data.repository.internal.dao;

public class PicoEventDao_Impl$Exception extends RuntimeException {
}
