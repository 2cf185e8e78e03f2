/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.domain.crashManager.internal;

public class CrashManagerImpl$didLastExecutionCrash$1$ParseException extends RuntimeException {
}
