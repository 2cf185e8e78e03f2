package app.guide

/** The scene changes that the move panel shows while a layer is dragged: its snapping guides. */
object SceneChanges {
    /**
     * A snapping guide along [axis]: moving the layer by [offset] lines it up with the scene
     * coordinate [value] (a centre, an edge or another layer's position); [mode] tells the
     * scene's own guides (centre lines, [AnchorMode.PRIMARY]) from the others.
     */
    data class GuideSpec(val axis: KeyframeType, val offset: Float, val value: Float, val mode: AnchorMode = AnchorMode.DEFAULT) {
        /** How far the layer moves to line up: the comparators rank guides by it. */
        val distance: Float get() = kotlin.math.abs(offset)
    }
}

/** The guide of the callers that name it at the package's top level. */
typealias GuideSpec = SceneChanges.GuideSpec

/** The axis of a guide. */
enum class KeyframeType { X, Y, Z }

/** What a guide lines the layer up with: another layer's point, the scene itself, or a plain one. */
enum class AnchorMode { DEFAULT, NORMAL, PRIMARY }

object KeyframeFactory {
    @JvmStatic
    fun create(axis: KeyframeType, offset: Float, value: Float, mode: AnchorMode): GuideSpec = GuideSpec(axis, offset, value, mode)
}
