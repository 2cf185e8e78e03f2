package util.time

import com.dormevan.pico.domain.fetcher.PicoEventUploaderFallbackException
import java.util.Date

/**
 * Supplies the current time in epoch seconds with a millisecond fraction, so 1500 ms gives 1.5, or
 * null if PicoEventUploaderFallbackException is caught.
 */
object EpochSecondsFallbackSupplier : () -> Double? {
    override fun invoke(): Double? {
        return try {
            Date().time / 1000.0
        } catch (_: PicoEventUploaderFallbackException) {
            null
        }
    }
}
