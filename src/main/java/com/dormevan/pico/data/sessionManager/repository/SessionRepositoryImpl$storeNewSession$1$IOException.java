/*
 * Defines an unchecked exception type with only the default no-argument constructor.
 */
package com.dormevan.pico.data.sessionManager.repository;

public class SessionRepositoryImpl$storeNewSession$1$IOException extends RuntimeException {
}
