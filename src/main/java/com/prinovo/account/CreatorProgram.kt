/*
 * Maps Firestore tokens and downloads fields onto Kotlin properties; tokens is a Double, so
 * fractional counts survive.
 */
package com.prinovo.account

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

@Keep
data class CreatorProgram (
    @get:PropertyName("tokens")
    @set:PropertyName("tokens")
    var tokenCount: Double = 0.0,
    @get:PropertyName("downloads")
    @set:PropertyName("downloads")
    var downloadCount: Long = 0L
)
