package app.editor.params


import app.motion.time.SceneHelpers

import com.prinovo.app.motion.scene.Vector2D

/**
     * Applies a new scale value to the selected element, then refreshes the snap guides
     * stored in the scene selection.
     */
    internal class ScaleSelectionLambda(
        private val fragment: ParameterEditFragment,
        private val scaleSnap: ScaleSnapBuilder
    ) : (Float) -> Unit {

        private fun applyValue(s: Float) {
            // The width spinner: the layer's width changes by the spun amount.
            SceneHelpers.updateSceneElement(fragment, ScaleTransformer(fragment, s))
            // Update visual snap guides if applicable
            SceneHelpers.getFragmentSceneHolder(fragment)?.let { holder ->
                val el = SceneHelpers.getFragmentSelectedElement(fragment) ?: return
                val guides = scaleSnap.buildChanges(
                    ScaleSnapBuilder.ChangeKind.SCALE,
                    holder.scene, el, SceneHelpers.getElementFractionalTime(fragment), SceneHelpers.getFragmentCurrentFrame(fragment)
                ).flatMap { it.guides }
                holder.selection = holder.selection.copy(guides = guides)
            }
        }

        override fun invoke(p1: Float) {
            applyValue(p1)
        }
    }
