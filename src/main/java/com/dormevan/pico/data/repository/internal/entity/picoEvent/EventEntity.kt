package com.dormevan.pico.data.repository.internal.entity.picoEvent

import app.analytics2.EventRecord

/** A row of the event store: the event's id, the event, and whether it may be sent. */
data class EventEntity(
    val id: String,
    val eventData: EventRecord,
    val committed: Boolean,
)
