/*
 * Converts a wall-clock LocalDateTime between zones by fixing it to an instant in the source zone
 * and reading that instant in the target zone.
 */
package util.common

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Defaults to the device's zone.
 */
fun LocalDateTime.convertToUtc(
    fromZone: ZoneId = ZoneId.systemDefault()
): LocalDateTime {
    return convertZone(fromZone, ZoneOffset.UTC)
}

fun LocalDateTime.convertZone(
    fromZone: ZoneId,
    toZone: ZoneId
): LocalDateTime {
    return atZone(fromZone)
        .withZoneSameInstant(toZone)
        .toLocalDateTime()
}
