package com.prinovo.app.motion.scene

/**
 * Encapsulates a List of Drawn Strokes.
 */
data class Drawing(
    val strokes: List<Stroke>

) {
    /**
     * Reports only the stroke count, never the stroke contents themselves.
     */
    override fun toString(): String = "[Drawing: ${strokes.size} strokes]"

    companion object {
        val EMPTY = Drawing(listOf())
    }
}
