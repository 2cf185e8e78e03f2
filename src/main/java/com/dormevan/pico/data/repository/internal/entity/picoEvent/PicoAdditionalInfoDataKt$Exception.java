/*
 * Declares an empty unchecked exception; it adds nothing to RuntimeException's behavior.
 */
package com.dormevan.pico.data.repository.internal.entity.picoEvent;

public class PicoAdditionalInfoDataKt$Exception extends RuntimeException {
}
