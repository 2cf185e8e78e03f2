package audio.render

import android.view.Surface
import app.time.Time
import app.time.contains
import geometry.Resolution
import graphic.prefetch.CompositionSlice
import media.model.Composition

/**
 * equals and hashCode cover every field, including the private composition, so two states match
 * only if all of them agree.
 */
internal class CompositionRenderState<T> internal constructor(
    /**
     * The subject composition
     */
    private val composition: Composition<*>,
    /**
     * The composition instruction
     */
    public val compositionInstruction: T,
    /**
     * The time of the frame to be rendered
     */
    public val time: Time,
    /**
     * The surface to render to
     */
    public val surface: Surface,
    /**
     * The target surface size
     */
    public val surfaceSize: Resolution,
    /**
     * If the content is playing, the slice predicted for the next frame
     *
     * Null when the content is not playing or the next frame is outside the composition.
     */
    public val predictedGraphicSlice: CompositionSlice?,
) {
    /**
     * Every instance has its time inside the composition range. Callers must clamp the time before
     * constructing one.
     */
    init {
        require(time in composition.timeRange) { "Time ($time) outside composition range (${composition.timeRange})." }
    }

    /**
     * Uses the current time, whereas predictedGraphicSlice is for the following frame.
     */
    public fun createPredictedSlice(): CompositionSlice =
        CompositionSlice(composition.visualComposition, time)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositionRenderState<*>) return false

        if (composition != other.composition) return false
        if (compositionInstruction != other.compositionInstruction) return false
        if (time != other.time) return false
        if (surface != other.surface) return false
        if (surfaceSize != other.surfaceSize) return false
        if (predictedGraphicSlice != other.predictedGraphicSlice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = composition.hashCode()
        // T may be a nullable type, so a null instruction hashes to 0.
        result = 31 * result + (compositionInstruction?.hashCode() ?: 0)
        result = 31 * result + time.hashCode()
        result = 31 * result + surface.hashCode()
        result = 31 * result + surfaceSize.hashCode()
        result = 31 * result + (predictedGraphicSlice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CompositionRenderState(composition=$composition, compositionInstruction=$compositionInstruction, time=$time, surface=$surface, surfaceSize=$surfaceSize, predictedGraphicSlice=$predictedGraphicSlice)"
    }
}
