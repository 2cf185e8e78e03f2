/*
 * Models the opt-in flow's states; only Counts carries data, a download total and a token total.
 */
package com.prinovo.app.motion.activities.creatorprogram.optin

sealed interface OptInState {
    object Idle : OptInState
    object Pending : OptInState
    data class Counts(val downloadCount: Long, val tokenCount: Long) : OptInState
    object Accepted : OptInState
    object Declined : OptInState
}
