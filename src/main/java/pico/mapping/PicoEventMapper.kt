/*
 * Maps domain events and analytics records into repository entity objects, converting nested
 * fields with toData and passing base info and user additional info through unchanged.
 */
@file:JvmName("PicoEventMapper")

package pico.mapping

import app.analytics2.EventRecord
import com.dormevan.pico.data.repository.internal.entity.picoEvent.EventData
import com.dormevan.pico.data.repository.internal.entity.picoEvent.InternalEventData
import com.dormevan.pico.data.repository.internal.entity.picoEvent.toData
import com.dormevan.pico.domain.entities.PicoEvent

/**
 * The id and type are copied as they are, while the payload is stored in its serialized form.
 */
fun PicoEvent.toData(): EventData =
    EventData(
        id = this.id,
        type = this.type,
        data = this.data.serialize()
    )

internal fun EventRecord.toInternalEventData() = InternalEventData(
    event = event.toData(),
    baseInfo = baseInfo,
    additionalInfo = additionalInfo.toData(),
    userAdditionalInfo = userAdditionalInfo
)
