/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.data.sessionManager.repository;

public class SessionRepositoryImpl$storeNewSession$2$IOException extends RuntimeException {
}
