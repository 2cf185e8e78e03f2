@file:JvmName("PicoEventMapper")

package pico.mapping

import app.analytics2.EventRecord
import com.dormevan.pico.data.repository.internal.entity.picoEvent.PicoEventData
import com.dormevan.pico.data.repository.internal.entity.picoEvent.PicoInternalEventData
import com.dormevan.pico.data.repository.internal.entity.picoEvent.toData
import com.dormevan.pico.domain.entities.PicoEvent

fun PicoEvent.toData(): PicoEventData =
    PicoEventData(
        id = this.id,
        type = this.type,
        data = this.data.serialize()
    )

fun EventRecord.toInternalEventData() = PicoInternalEventData(
    event = event.toData(),
    baseInfo = baseInfo,
    additionalInfo = additionalInfo.toData(),
    userAdditionalInfo = userAdditionalInfo
)
