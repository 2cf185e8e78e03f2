/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.data.repository.internal.dao;

public class PicoEventDao$Exception extends RuntimeException {
}
