package com.prinovo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.guide.GuideSpec
import app.guide.KeyframeType
import app.motion.time.picker
import app.motion.time.sceneHolder
import app.motion.time.selectedSceneElement
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import kotlin.math.abs

/**
 * A touch pad that moves the selected layer: a drag hands the finger's move (one pixel a scene
 * unit) to the motion handler, whose answer is written to the scene, one undo step a drag. While
 * dragging, the snap handler's guides hold the layer where a guide's offset comes within
 * [snapDistance] of the move made so far; the guides that hold are shown in the selection.
 */
class ControlPad(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x66FFFFFF; style = Paint.Style.STROKE; strokeWidth = 2f }
    private var motionHandler: ((Scene, SceneElement, Vector2D) -> SceneElement?)? = null
    private var snapHandler: ((Scene, SceneElement) -> List<GuideSpec>?)? = null
    private var batch: UndoHistory.Observer? = null
    private var lastX = 0f
    private var lastY = 0f
    /** The layer as the drag began, the drag so far, and the guides of the layer at its start. */
    private var start: SceneElement? = null
    private var dragged = Vector2D.ZERO
    private var applied = Vector2D.ZERO
    private var guides: List<GuideSpec> = emptyList()
    var snapDistance = 4f

    fun setMotionHandler(handler: (Scene, SceneElement, Vector2D) -> SceneElement?) { motionHandler = handler }
    fun setSnapHandler(handler: (Scene, SceneElement) -> List<GuideSpec>?) { snapHandler = handler }

    /** The move on one axis once snapped: to the nearest guide's offset within reach, else as dragged. */
    private fun snapped(axis: KeyframeType, move: Float): Pair<Float, GuideSpec?> {
        val near = guides.filter { it.axis == axis && abs(it.offset - move) <= snapDistance }.minByOrNull { abs(it.offset - move) }
        return (near?.offset ?: move) to near
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val holder = sceneHolder ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                batch = picker
                start = selectedSceneElement
                dragged = Vector2D.ZERO
                applied = Vector2D.ZERO
                guides = start?.let { snapHandler?.invoke(holder.scene, it) }.orEmpty()
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val el = selectedSceneElement ?: return true
                dragged = Vector2D(dragged.x + event.x - lastX, dragged.y + event.y - lastY)
                lastX = event.x
                lastY = event.y
                val (x, gx) = snapped(KeyframeType.X, dragged.x)
                val (y, gy) = snapped(KeyframeType.Y, dragged.y)
                val step = Vector2D(x - applied.x, y - applied.y)
                if (step.x != 0f || step.y != 0f) {
                    motionHandler?.invoke(holder.scene, el, step)?.let { holder.update(it) }
                    applied = Vector2D(x, y)
                }
                holder.selection = holder.selection.copy(guides = listOfNotNull(gx, gy))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                holder.selection = holder.selection.copy(guides = emptyList())
                batch?.onStateChanged()
                batch = null
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(1f, 1f, width - 1f, height - 1f, paint)
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
        canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
    }
}
