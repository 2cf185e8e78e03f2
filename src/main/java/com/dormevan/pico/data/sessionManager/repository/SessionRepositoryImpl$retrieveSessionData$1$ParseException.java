/*
 * Defines an unchecked exception type with only the default no-argument constructor.
 */
package com.dormevan.pico.data.sessionManager.repository;

public class SessionRepositoryImpl$retrieveSessionData$1$ParseException extends RuntimeException {
}
