package com.dormevan.spidersense.domain.network.entities

import com.dormevan.spidersense.domain.entities.CompleteDebugEvent
import com.squareup.moshi.JsonClass

/** The debug events of one user, as sent in one upload. */
@JsonClass(generateAdapter = true)
data class NetworkPacket(
    val userId: String,
    val sentAt: Double,
    val events: List<CompleteDebugEvent>,
)
