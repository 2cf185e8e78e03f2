/*
 * Passes a numeric change to ElementScaleCopier through updateSceneElement, then builds scale snap
 * specs for the selected element and puts their guides into the holder's selection.
 */
package app.editor.params

import app.motion.time.SceneHelpers
class SelectionUpdater(
    private val effect: ParameterEditFragment,
    private val builder: ScaleSnapBuilder
) : (Number) -> Unit {
    /**
     * Takes any Number and narrows it to Float.
     */
    override fun invoke(p1: Number) {
        updateSelection(p1.toFloat())
    }

    fun updateSelection(p1: Float) {
        // The height spinner: the layer's height changes by the spun amount.
        SceneHelpers.updateSceneElement(effect, ElementScaleCopier(effect, p1))
        // If there is no holder or no selected element, the element update has still been made,
        // but the selection keeps its old guides.
        val holder = SceneHelpers.getFragmentSceneHolder(effect) ?: return
        val element = SceneHelpers.getFragmentSelectedElement(effect) ?: return
        val specs = builder.buildChanges(
            ScaleSnapBuilder.ChangeKind.SCALE,
            holder.scene,
            element,
            SceneHelpers.getElementFractionalTime(effect),
            SceneHelpers.getFragmentCurrentFrame(effect)
        )
        // Only the guides are replaced, and the rest of the selection is copied as it is.
        val selection = holder.selection
        // Show the guides of every matched spec
        holder.selection = selection.copy(guides = specs.flatMap { it.guides })
    }
}
