/*
 * Maps snake_case Firestore storage fields onto Long properties, defaulting to 0.
 */
package com.prinovo.account

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

/**
 * No check ties used and available storage to the allowed total.
 */
@Keep
data class CloudStorageStatus(
    @get:PropertyName("allowed_storage")
    @set:PropertyName("allowed_storage")
    var allowedStorage: Long = 0L,
    @get:PropertyName("used_storage")
    @set:PropertyName("used_storage")
    var usedStorage: Long = 0L,
    @get:PropertyName("available_storage")
    @set:PropertyName("available_storage")
    var availableStorage: Long = 0L
)
