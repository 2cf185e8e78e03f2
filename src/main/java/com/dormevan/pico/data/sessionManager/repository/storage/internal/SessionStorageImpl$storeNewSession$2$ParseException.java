/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.data.sessionManager.repository.storage.internal;

public class SessionStorageImpl$storeNewSession$2$ParseException extends RuntimeException {
}
