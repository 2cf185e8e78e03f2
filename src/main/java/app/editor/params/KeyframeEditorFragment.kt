package app.editor.params

import app.motion.time.FragmentLocator
import android.view.MotionEvent
import app.motion.time.SceneHelpers
import app.timeline2.TouchInputSource
import app.timeline2.TouchListener
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.CubicBSpline
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.compose
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.getParentTransform
import com.prinovo.app.motion.scene.keyable
import com.prinovo.app.motion.scene.toLocal
import com.prinovo.app.motion.scene.transformPoint
import com.prinovo.app.motion.scene.valueAtTime
import kotlin.jvm.internal.Ref
import kotlin.math.hypot

/**
 * The points-editing fragment: the knots and contours of the selected element's outline. Its menu
 * entries (KnotsMenuBuilder, ContourMenuBuilder) and debug texts (SplineDescriber) call into it.
 */
class KeyframeEditor : HiltFragmentBase(), TouchListener {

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

    /** The open touch on the preview: its undo step, where it was last (in the layer's own space), and whether it moved. */
    private var touchSession: UndoHistory.Observer? = null
    private var lastTouch: Vector2D? = null
    private var touchMoved = false

    /**
     * A touch on the preview edits the selected contour of the selected layer: going down near one
     * of its knots selects that knot and a drag moves it ([MovePointsLambda]); a tap elsewhere
     * selects none, and a tap on the outline between two knots inserts a knot there
     * ([InsertKnotLambda]). Each touch is one undo step.
     */
    override fun handleEvent(motionEvent: TouchInputSource): Boolean {
        val holder = SceneHelpers.getFragmentSceneHolder(this) ?: return false
        val element = SceneHelpers.getFragmentSelectedElement(this) ?: return false
        val contourIndex = holder.selection.selectedContour ?: 0
        val contour = element.outline.contours.getOrNull(contourIndex) ?: return false
        val time = element.fractionalTime(SceneHelpers.getFragmentCurrentTime(this))
        val world = element.getParentTransform(holder.scene, time).compose(element.transform.valueAtTime(time))
        val touch = motionEvent.getPosition()
        val local = world.toLocal(touch)
        // How near a finger must come to a knot or the outline, in scene units: a twentieth of the scene's larger side.
        val reach = maxOf(holder.scene.width, holder.scene.height) / 20f
        val points = contour.knots.map { world.transformPoint(it.p.valueAtTime(time)) }
        when (motionEvent.getMotionEvent().actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val hit = points.indices.minByOrNull { (points[it] - touch).length }?.takeIf { (points[it] - touch).length <= reach }
                holder.selection = holder.selection.copy(selectedContour = contourIndex, selectedPoint = hit, selectedPoints = emptySet())
                touchSession = SceneHelpers.getFragmentPicker(this)
                lastTouch = local
                touchMoved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val last = lastTouch ?: return false
                val point = holder.selection.selectedPoint ?: return true
                SceneHelpers.updateSceneElement(this) { scene, el -> MovePointsLambda(holder, contourIndex, point, time, local - last)(scene, el) }
                lastTouch = local
                touchMoved = true
            }
            MotionEvent.ACTION_UP -> {
                if (!touchMoved && holder.selection.selectedPoint == null) insertKnotNear(element, contourIndex, points, touch, reach)
                touchSession?.onStateChanged()
                touchSession = null
                lastTouch = null
            }
            MotionEvent.ACTION_CANCEL -> {
                touchSession?.onStateChanged()
                touchSession = null
                lastTouch = null
            }
        }
        return true
    }

    /** Inserts a knot on the segment of the contour nearest [touch] (closed contours wrap round), when it is within [reach], and selects it. */
    private fun insertKnotNear(shape: SceneElement, contourIndex: Int, points: List<Vector2D>, touch: Vector2D, reach: Float) {
        val contour = shape.outline.contours[contourIndex]
        val segments = if (contour.closed) points.size else points.size - 1
        var best: Pair<Int, Float>? = null
        var bestDistance = reach
        for (i in 0 until segments) {
            val a = points[i]
            val d = points[(i + 1) % points.size] - a
            val lengthSquared = d.x * d.x + d.y * d.y
            if (lengthSquared == 0f) continue
            val t = (((touch.x - a.x) * d.x + (touch.y - a.y) * d.y) / lengthSquared).coerceIn(0f, 1f)
            val distance = hypot(a.x + d.x * t - touch.x, a.y + d.y * t - touch.y)
            if (distance <= bestDistance) { bestDistance = distance; best = i to t }
        }
        val (index, ratio) = best ?: return
        val knots = contour.knots
        SceneHelpers.updateSceneElement(this) { scene, el ->
            InsertKnotLambda(this, contourIndex, Ref.IntRef().apply { element = index }, knots[index], Ref.FloatRef().apply { element = ratio }, knots[(index + 1) % knots.size])(scene, el) ?: el
        }
        val holder = SceneHelpers.getFragmentSceneHolder(this) ?: return
        holder.selection = holder.selection.copy(selectedPoint = index + 1)
    }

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
