package util.time

import com.dormevan.pico.domain.fetcher.PicoEventUploaderException
import java.util.Date

/**
 * Supplies the current time in epoch seconds, so 2500 ms gives 2.5, or null if
 * PicoEventUploaderException is caught.
 */
object EpochSecondsSupplier : () -> Double? {
    override fun invoke(): Double? {
        return try {
            Date().time / 1000.0
        } catch (_: PicoEventUploaderException) {
            null
        }
    }
}
