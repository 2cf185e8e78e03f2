/*
 * Wraps a track id; equality and hashing both depend only on trackId.
 */
package com.prinovo.app.motion.scene

data class EngineState(
    val trackId: Long
) {
    override fun hashCode(): Int {
        return java.lang.Long.hashCode(trackId)
    }
}
