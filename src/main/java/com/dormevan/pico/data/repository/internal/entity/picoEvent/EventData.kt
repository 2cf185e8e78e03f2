package com.dormevan.pico.data.repository.internal.entity.picoEvent

import androidx.annotation.Keep
import app.serialization2.PrimitiveMap
import com.dormevan.pico.domain.entities.PicoEvent

/** Stored form of a tracked event: its id, its type and its properties as a plain map. */
@Keep
data class EventData(
    val id: String,
    val type: String,
    val data: Map<String, Any?>,
) {
    fun toDomain(): PicoEvent =
        PicoEvent(
            id = id,
            type = type,
            data = PrimitiveMap().apply { map.putAll(data) },
        )
}
