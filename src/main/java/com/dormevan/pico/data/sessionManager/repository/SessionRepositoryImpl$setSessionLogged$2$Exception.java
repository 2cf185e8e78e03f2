/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.data.sessionManager.repository;

public class SessionRepositoryImpl$setSessionLogged$2$Exception extends RuntimeException {
}
