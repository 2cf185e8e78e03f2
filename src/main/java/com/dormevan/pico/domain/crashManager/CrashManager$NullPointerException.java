/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.domain.crashManager;

public class CrashManager$NullPointerException extends RuntimeException {
}
