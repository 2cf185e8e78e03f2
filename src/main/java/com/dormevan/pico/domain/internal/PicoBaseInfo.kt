/*
 * Holds a Unix-seconds timestamp and a Session, and Session's factories fix the allowed field
 * combinations so callers don't set containsEvent and durationInSeconds by hand.
 */
package com.dormevan.pico.domain.internal

import androidx.annotation.Keep

@Keep
data class PicoBaseInfo(
    val timestamp: Double,
    val session: Session
) {
    @Keep
    data class Session(
        val id: String?,
        val containsEvent: Boolean = false,
        val durationInSeconds: Double? = null
    ) {

        companion object {
            /**
             * Pairs a duration with containsEvent true, so a duration is only set alongside a
             * counted event.
             */
            fun createWithDuration(
                id: String,
                durationInSeconds: Double
            ): Session = Session(
                id = id,
                containsEvent = true,
                durationInSeconds = durationInSeconds
            )

            fun createWithoutEvent(
                id: String
            ): Session = Session(
                id = id,
                containsEvent = false,
                durationInSeconds = null
            )

            /**
             * Only factory that leaves id null, with containsEvent false and no duration.
             */
            fun createEmpty(): Session = Session(
                id = null,
                containsEvent = false,
                durationInSeconds = null
            )

        }
    }
}
