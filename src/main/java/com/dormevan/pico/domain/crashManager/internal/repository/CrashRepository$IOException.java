/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.domain.crashManager.internal.repository;

public class CrashRepository$IOException extends RuntimeException {
}
