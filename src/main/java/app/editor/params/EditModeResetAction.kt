/*
 * Packages a no-argument action that leaves an edit mode on a ParameterEditFragment: it disables
 * the fragment, notifies its callback, stores the fragment's count as the scene holder's editMode,
 * resets the snap builder, then clears the selection's guides.
 */
package app.editor.params

import app.motion.time.SceneHelpers
import kotlin.jvm.internal.Lambda

internal class EditModeResetAction : Lambda<Unit>, Function0<Unit> {
    constructor(fragment: ParameterEditFragment, scaleSnapBuilder: ScaleSnapBuilder) : super(0) {
        this.fragment = fragment
        this.scaleSnapBuilder = scaleSnapBuilder
    }
    override fun invoke() {
        this.fragment.isEnabled = false
        val valueList = this.fragment.callback
        valueList?.onStateChanged()
        val sceneHolder = SceneHelpers.getFragmentSceneHolder(this.fragment)

        if (sceneHolder != null) {
            // Runs only when the fragment currently has a scene holder; otherwise the edit mode
            // stays unchanged.
            sceneHolder.editMode = this.fragment.count()
        }

        this.scaleSnapBuilder.reset()
        val holder = SceneHelpers.getFragmentSceneHolder(this.fragment)
        if (holder != null) {
            val selection = holder.selection
            // Only the guides are replaced with an empty list; copy keeps the rest of the
            // selection.
            holder.selection = selection.copy(guides = emptyList())
        }
    }
    val fragment: ParameterEditFragment
    val scaleSnapBuilder: ScaleSnapBuilder
}
