package com.prinovo.app.motion.scene

import util.LongHasher

data class EngineState(
    val trackId: Long
) {
    /**
     * equals compares only trackId, so hashing that same value keeps equals and hashCode
     * consistent.
     */
    override fun hashCode(): Int {
        return LongHasher.hashLong(trackId)
    }
}
