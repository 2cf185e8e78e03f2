/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.domain.entities.additionalInfo.pico;

public class PicoAdditionalInfoProviderImpl$Exception extends RuntimeException {
}
