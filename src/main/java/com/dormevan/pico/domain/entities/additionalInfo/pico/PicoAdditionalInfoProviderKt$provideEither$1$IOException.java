/*
 * Defines an unchecked exception type with only the default no-argument constructor.
 */
package com.dormevan.pico.domain.entities.additionalInfo.pico;

public class PicoAdditionalInfoProviderKt$provideEither$1$IOException extends RuntimeException {
}
