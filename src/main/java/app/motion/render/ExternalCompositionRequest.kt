/*
 * Pairs a frame's time with a caller-defined instruction sent to the compositor.
 */
package app.motion.render

import app.time.Instant

data class ExternalCompositionRequest<out T> (val currentTime : Instant, val compositionInstruction : T) {
    override fun toString(): String =
        "FMExternalCompositionRequest(currentTime=$currentTime, compositionInstruction=$compositionInstruction)"
}
