/*
 * Holds one stored debug event together with its id and storage time.
 */
package com.dormevan.spidersense.data.storageManager.entities

import androidx.annotation.Keep
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent

@Keep
data class CompleteDebugEventEntity(
    var id: String,
    var storedAt: Double,
    var completeDebugEventData: CompleteDebugEvent
)
