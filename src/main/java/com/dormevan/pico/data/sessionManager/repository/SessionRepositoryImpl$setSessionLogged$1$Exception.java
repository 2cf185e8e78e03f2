/*
 * Defines an unchecked exception type with only the default no-argument constructor.
 */
package com.dormevan.pico.data.sessionManager.repository;

public class SessionRepositoryImpl$setSessionLogged$1$Exception extends RuntimeException {
}
