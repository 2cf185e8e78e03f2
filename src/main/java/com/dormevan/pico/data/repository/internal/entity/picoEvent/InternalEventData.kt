package com.dormevan.pico.data.repository.internal.entity.picoEvent

import androidx.annotation.Keep
import app.analytics2.EventRecord
import com.dormevan.pico.domain.internal.PicoBaseInfo

/** Stored form of an [EventRecord]: the event with its base info and additional info. */
@Keep
internal data class InternalEventData(
    val event: EventData,
    val baseInfo: PicoBaseInfo,
    val additionalInfo: PicoAdditionalInfoData,
    val userAdditionalInfo: Map<String, Any?>,
) {
    /** The record back, or null when the stored additional info can't be read. */
    fun toDomain(): EventRecord? {
        val info = additionalInfo.toDomain() ?: return null
        return EventRecord(event.toDomain(), baseInfo, info, userAdditionalInfo)
    }
}
