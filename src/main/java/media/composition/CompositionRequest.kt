/*
 * Holds a composition instruction together with the time and output size it applies to. Equality,
 * hashing and the text form are all built from these three properties, so two requests with equal
 * fields compare and hash alike.
 */
package media.composition

import app.time.Time
import media.geometry.Dimensions

/**
 * A request to process composition instruction going into [RenderRequest]
 */
class CompositionRequest<out I> internal constructor(
    val compositionInstruction: I,
    val currentTime: Time,
    val outputDimensions: Dimensions
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositionRequest<*>) return false
        if (compositionInstruction != other.compositionInstruction) return false
        if (currentTime != other.currentTime) return false
        if (outputDimensions != other.outputDimensions) return false
        return true
    }

    override fun hashCode(): Int {
        // A null instruction hashes as 0. Each later field is folded in after multiplying by 31,
        // so field order changes the result.
        var result = compositionInstruction?.hashCode() ?: 0
        result = 31 * result + currentTime.hashCode()
        result = 31 * result + outputDimensions.hashCode()
        return result
    }

    override fun toString(): String {
        return "FMCompositionRequest(compositionInstruction=$compositionInstruction, currentTime=$currentTime, outputDimensions=$outputDimensions)"
    }
}
