/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.data.sessionManager.repository.storage;

public class SessionStorage$Companion$create$1$NullPointerException extends RuntimeException {
}
