/*
 * Defines an unchecked exception type with only the default no-argument constructor.
 */
package com.dormevan.pico.data.repository.internal.entity.picoEvent;

public class PicoInternalEventDataKt$IOException extends RuntimeException {
}
