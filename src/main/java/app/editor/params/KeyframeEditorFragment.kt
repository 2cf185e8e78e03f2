package app.editor.params

import app.motion.time.FragmentLocator
import app.motion.time.SceneHelpers
import com.prinovo.app.motion.scene.CubicBSpline
import com.prinovo.app.motion.scene.keyable

/**
 * The points-editing fragment: the knots and contours of the selected element's outline. Its menu
 * entries (KnotsMenuBuilder, ContourMenuBuilder) and debug texts (SplineDescriber) call into it.
 */
class KeyframeEditor : HiltFragmentBase() {

    /** Whether the action bar's keyframe mode (first button) is on rather than the points mode (second). */
    private var keyframeMode = false

    /** Appends an empty open contour to the selected element's outline and selects it. */
    private fun addContour() {
        val holder = SceneHelpers.getFragmentSceneHolder(this) ?: return
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return
        val contours = element.outline.contours + keyable(CubicBSpline(emptyList(), false))
        holder.update(element.copy(outline = element.outline.copy(contours = contours)))
        holder.selection = holder.selection.copy(selectedContour = contours.lastIndex, selectedPoint = null, selectedPoints = emptySet())
        updateActionBar()
    }

    /** Removes the selected contour (never the first) and selects the one before it. */
    private fun removeContour() {
        val holder = SceneHelpers.getFragmentSceneHolder(this) ?: return
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return
        val index = holder.selection.selectedContour ?: return
        if (index <= 0 || index > element.outline.contours.lastIndex) return
        val contours = element.outline.contours.filterIndexed { i, _ -> i != index }
        holder.update(element.copy(outline = element.outline.copy(contours = contours)))
        holder.selection = holder.selection.copy(selectedContour = index - 1, selectedPoint = null, selectedPoints = emptySet())
        updateActionBar()
    }

    private fun selectContour(index: Int) {
        val holder = SceneHelpers.getFragmentSceneHolder(this) ?: return
        holder.selection = holder.selection.copy(selectedContour = index, selectedPoint = null, selectedPoints = emptySet())
        updateActionBar()
    }

    fun selectPreviousContour() {
        val index = SceneHelpers.getFragmentSceneHolder(this)?.selection?.selectedContour ?: return
        if (index > 0) selectContour(index - 1)
    }

    /** Moves to the next contour; past the last one a new contour is added when the last has knots. */
    fun selectNextContour() {
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return
        val index = SceneHelpers.getFragmentSceneHolder(this)?.selection?.selectedContour ?: 0
        val contours = element.outline.contours
        if (index < contours.lastIndex) selectContour(index + 1)
        else if (contours.lastOrNull()?.knots?.isNotEmpty() != false) addContour()
    }

    fun enableKeyframeMode() {
        keyframeMode = true
        updateActionBar()
    }

    fun disableKeyframeMode() {
        keyframeMode = false
        updateActionBar()
    }

    fun onFragmentReady() = updateActionBar()

    /** Shows the mode and which contour buttons apply on the action bar, when it is up. */
    private fun updateActionBar() {
        val bar = (activity as? FragmentLocator)?.findFragment(PointActionsFragment::class.java) ?: return
        val contours = SceneHelpers.getFragmentSelectedElement(this)?.outline?.contours ?: return
        val index = SceneHelpers.getFragmentSceneHolder(this)?.selection?.selectedContour ?: 0
        bar.updateContourButtons(keyframeMode, index <= 0, index >= contours.lastIndex, contours.lastOrNull()?.knots?.isNotEmpty() != false)
    }

    companion object {
        @JvmStatic fun runPrimaryAction(editor: KeyframeEditor) = editor.addContour()
        @JvmStatic fun runSecondaryAction(editor: KeyframeEditor) = editor.removeContour()
        @JvmStatic fun editorLabel(editor: KeyframeEditor): String =
            SceneHelpers.getFragmentSceneHolder(editor)?.selection.toString()
        @JvmStatic fun editorSuffix(editor: KeyframeEditor): Int = SceneHelpers.getFragmentCurrentTime(editor)
    }
}
