package com.dormevan.pico.domain.entities

import shared.strings.StringConstants
import androidx.annotation.Keep
import app.serialization2.PrimitiveMap
import app.session.SessionData
import util.StringDecoder
import java.util.UUID

/**
 * Represents a Pico event.
 *
 * @property id the event id
 * @property type the type of the event
 * @property data the properties of the event
 */
@Keep
data class PicoEvent
internal constructor(
    internal val id: String =
        UUID.randomUUID().toString(),
    val type: String,
    val data: PrimitiveMap
) {
    internal companion object {
        const val SESSION_TYPE: String = ""

        /**
         * Creates an event with the given type and properties.
         *
         * @param type the type of the event to be created
         * @param properties a collection of properties associated with the event to be created
         *
         * @return the event that was created
         */
        fun createEvent(type: String, properties: PrimitiveMap): PicoEvent {
            return PicoEvent(
                type = type,
                data = properties
            )
        }

        /**
         * Creates an event representing a session
         *
         * @param sessionData the session data used to create the session event
         *
         * @return the event that was created
         */
        fun createFromSession(sessionData: SessionData): PicoEvent {
            // The event type is kept encoded and decoded on use.
            return createEvent(
                StringDecoder.decode(StringConstants.encodedSessionType, 168),
                sessionData.toEventProperties()
            )
        }
    }
}
