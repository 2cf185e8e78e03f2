/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.data.sessionManager.repository.storage.internal.serializer;

public class SessionInfoSerializer$IOException extends RuntimeException {
}
