/*
 * Maps a Firestore document's two storage-tier fields onto Long properties; default has no
 * PropertyName, so it maps under its own name.
 */
package com.prinovo.account

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

@Keep
data class CloudBenefitValues(
    @get:PropertyName("CloudStorageHighTier")
    @set:PropertyName("CloudStorageHighTier")
    var highTier: Long = 0L,
    @get:PropertyName("CloudStorageLowTier")
    @set:PropertyName("CloudStorageLowTier")
    var lowTier: Long = 0L,
    var default: Long = 0L
)
