package app.editor.params

import app.motion.time.SceneHelpers
class SelectionUpdater(
    private val effect: EffectController,
    private val builder: ScaleSnapBuilder
) : (Number) -> Unit {
    override fun invoke(p1: Number) {
        updateSelection(p1.toFloat())
    }

    fun updateSelection(p1: Float) {
        SceneHelpers.updateSceneElement(effect, ScaleTransformer(effect, p1))
        val holder = SceneHelpers.getFragmentSceneHolder(effect) ?: return
        val element = SceneHelpers.getFragmentSelectedElement(effect) ?: return
        val specs = builder.build(
            ScaleSnapBuilder.Mode.SCALE,
            holder.scene,
            element,
            SceneHelpers.getFragmentSnapOptions(effect),
            SceneHelpers.getFragmentCurrentFrame(effect)
        )
        val selection = holder.selection
        // Show the guides of every matched spec
        holder.selection = selection.copy(guides = specs.flatMap { it.guides })
    }
}
