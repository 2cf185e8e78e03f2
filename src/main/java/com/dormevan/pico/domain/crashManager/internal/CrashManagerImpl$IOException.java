/*
 * Defines an unchecked exception type with only the default no-argument constructor.
 */
package com.dormevan.pico.domain.crashManager.internal;

public class CrashManagerImpl$IOException extends RuntimeException {
}
