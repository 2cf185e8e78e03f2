/*
 * Defines an unchecked exception type with only the default no-argument constructor.
 */
package com.dormevan.pico.data.sessionManager.repository.storage.internal;

public class SessionStorageImpl$setSessionLogged$2$IOException extends RuntimeException {
}
