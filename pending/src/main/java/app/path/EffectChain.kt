/*
 * Keeps private helpers for layer rendering state: copying every tracked field from one LayerState
 * into another, creating a fresh default LayerState, and building diagnostic text. The description
 * joins table-decoded labels with the composition texture, the effect list, the blend mode, the
 * alpha and the summary of a shared cached frame.
 */
package app.path

import com.prinovo.app.motion.scene.BlendingMode
import com.prinovo.app.motion.scene.visualeffect.VisualEffectRef
import kotlin.jvm.internal.Ref
import text.StringTable
import texture.cache.CachedFrame

internal class EffectChain {
    /**
     * Copies every state field from [source] into [target].
     */
    private fun applyState(source: LayerState, target: LayerState) {
        // Each line reads only from source, so the order of assignments does not affect the
        // result.
        target.inLayer = source.inLayer
        target.layerBounds = source.layerBounds
        target.layerTexture = source.layerTexture
        target.pendingLayerEffects = source.pendingLayerEffects
        target.blendingMode = source.blendingMode
        target.layerAlpha = source.layerAlpha
        target.matrix = source.matrix
        target.scaleStrokeWidth = source.scaleStrokeWidth
        target.layerTransform = source.layerTransform
        target.layerPrevTransform = source.layerPrevTransform
        target.overdrawScale = source.overdrawScale
        target.edgeDecorations = source.edgeDecorations
    }

    /**
     * Returns a LayerState with all default values.
     */
    private fun defaultState(): LayerState {
        // Each call constructs a new instance, so changes to it do not reach other states.
        return LayerState()
    }

    /**
     * Builds a text description of the render context.
     */
    private fun describeContext(
        blendMode: BlendingMode,
        alpha: Float,
        effects: List<VisualEffectRef>,
        frame: Ref.ObjectRef<CachedFrame>
    ): String = buildString {
        append(StringTable.decode("", 6)).append(compositionTexture.describe())
        // Appends the effect count, a slash, then the first effect's id, or a decoded fallback
        // when the list is empty.
        append(StringTable.decode("", 1189)).append(effects.size).append('/').append(effects.firstOrNull()?.id ?: StringTable.decode("", 3))
        append(StringTable.decode("", 42)).append(blendMode)
        append(StringTable.decode("", 6)).append(alpha)
        // The frame is read through the ref at call time, so the summary reflects whatever the ref
        // holds then.
        append(StringTable.decode("", 228)).append(frame.element.summary())
    }

    /**
     * Builds a text description of a single value.
     */
    private fun describeValue(value: Long): String =
        StringBuilder().append(StringTable.decode("", 3)).append(value).toString()

}
