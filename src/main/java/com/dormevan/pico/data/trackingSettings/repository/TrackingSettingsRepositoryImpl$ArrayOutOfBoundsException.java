/*
 * Defines an unchecked exception type with only the default no-argument constructor.
 */
package com.dormevan.pico.data.trackingSettings.repository;

public class TrackingSettingsRepositoryImpl$ArrayOutOfBoundsException extends RuntimeException {
}
