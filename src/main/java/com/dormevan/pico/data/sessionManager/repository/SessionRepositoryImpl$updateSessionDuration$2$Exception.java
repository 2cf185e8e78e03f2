/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.data.sessionManager.repository;

public class SessionRepositoryImpl$updateSessionDuration$2$Exception extends RuntimeException {
}
