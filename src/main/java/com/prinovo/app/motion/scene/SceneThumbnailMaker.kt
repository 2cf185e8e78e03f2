/*
 * Draws whole scenes or single layers into small bitmaps with the platform canvas. render chooses
 * the time and the area to show, then sizes the bitmap so that its longer side is the target size.
 * It then either paints the background and walks the visible layers, or draws the one layer alone.
 * Each layer is placed by its transform composed with its parents' transforms, and nested scenes
 * are drawn by recursing at their mapped time. Asynchronous requests wait on a FIFO queue that
 * runTask takes from one job at a time, on a single background thread.
 */
package com.prinovo.app.motion.scene

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Makes small pictures of scenes and layers for lists and the timeline, off the UI thread.
 *
 * Stand-in for the GPU renderer: layers are drawn flat with the platform canvas, each outline (or
 * text, nested scene, drawing) in its fill colour; media fills show as a grey placeholder and
 * effects are left out.
 */
class SceneThumbnailMaker(private val maxSize: Int = 256) {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    val uiThreadHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * One daemon thread runs the tasks one after another, in the order they were submitted, and
     * does not keep the process alive.
     */
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "SceneThumbnailMaker").apply { isDaemon = true } }
    /**
     * Callers on any thread add jobs here and the worker thread polls them, so the queue must be
     * thread-safe.
     */
    private val pending = ConcurrentLinkedQueue<() -> Unit>()

    /**
     * Makes the picture of [scene] (or of its layer [elementId] alone) at scene time [time]
     * (default: the scene's thumbnail time, or the middle of the layer) in the background, then
     * hands it to [completion] on the UI thread.
     */
    fun makeThumbnailAsync(scene: Scene, elementId: Long? = null, time: Int? = null, completion: (Bitmap) -> Unit) {
        // The job is queued before its task is submitted to the executor.
        val block = MakeThumbnailAsyncBlock(Ref.ObjectRef(), this, scene, elementId, time, CountDownLatch(1), AtomicBoolean(false), completion)
        pending += block
        executor.execute(SceneThumbnailTask(this))
    }

    /** The picture of [scene] at [time], made on the calling thread; larger when [highQuality]. */
    fun makeThumbnail(scene: Scene, time: Int? = null, highQuality: Boolean = false): Bitmap =
        render(scene, null, time, if (highQuality) maxSize * 2 else maxSize) ?: throw IllegalArgumentException("empty scene")

    /**
     * Unlike makeThumbnail, this returns null instead of throwing when the layer id is unknown or
     * the area is empty.
     */
    internal fun makeThumbnailInternal(scene: Scene, elementId: Long?, time: Int?): Bitmap? =
        render(scene, elementId, time, maxSize)

    private fun render(scene: Scene, elementId: Long?, time: Int?, size: Int): Bitmap? {
        // The return inside let exits render itself, so an unknown element id gives null.
        val element = elementId?.let { scene.elementById(it) ?: return null }
        // When no time is given, a layer spanning 1000 to 3000 ms is shown at 2000.
        val t = time ?: element?.let { (it.startTime + it.endTime) / 2 } ?: scene.thumbnailTime
        val area = if (element != null) {
            // A layer with no extent falls back to the whole scene frame.
            element.boundsAtTime(scene, element.fractionalTime(t)).takeUnless { it.isEmpty }
                ?: Rectangle(0f, 0f, scene.width.toFloat(), scene.height.toFloat())
        } else {
            Rectangle(0f, 0f, scene.width.toFloat(), scene.height.toFloat())
        }
        if (area.isEmpty) return null
        // For a 1920×1080 area and a size of 256, the factor is about 0.133, giving a 256×144
        // bitmap.
        val factor = size / max(area.width, area.height)
        // At least one pixel is kept in each direction, so a very thin area still gives a valid
        // bitmap.
        val bitmap = Bitmap.createBitmap(max(1, (area.width * factor).roundToInt()), max(1, (area.height * factor).roundToInt()), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(factor, factor)
        // Because the scale is applied first, this shift is in scene units and maps the area's
        // top-left corner to the bitmap origin.
        canvas.translate(-area.left, -area.top)
        if (element == null) {
            // Only a whole scene gets its background; a single layer is drawn on transparent
            // pixels.
            canvas.drawColor(scene.background.toInt())
            drawScene(canvas, scene, t)
        } else {
            drawElement(canvas, scene, element, t)
        }
        return bitmap
    }

    private fun drawScene(canvas: Canvas, scene: Scene, time: Int) {
        for (e in scene.elements) {
            // Hidden layers, layers that are not drawn, and layers outside their half-open span
            // are skipped. Layers are drawn in list order, so later ones land on top.
            if (!e.hidden && e.type.isRenderable && time >= e.startTime && time < e.endTime) drawElement(canvas, scene, e, time)
        }
    }

    private fun drawElement(canvas: Canvas, scene: Scene, e: SceneElement, time: Int) {
        val ft = e.fractionalTime(time)
        val xf = e.getParentTransform(scene, ft).compose(e.transform.valueAtTime(ft))
        val m = Matrix()
        // The same order as transformPoint: shift by the pivot, scale, rotate by degrees, then
        // move to the location.
        m.postTranslate(-xf.pivot.x, -xf.pivot.y)
        m.postScale(xf.scale.x, xf.scale.y)
        m.postRotate(xf.rotation)
        m.postTranslate(xf.location.x, xf.location.y)
        // The canvas state is saved so that this layer's matrix and clip don't carry over to the
        // next layer drawn.
        canvas.save()
        canvas.concat(m)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val color = when (e.fillType) {
            FillType.COLOR, FillType.INTRINSIC -> e.fillColor.valueAtTime(ft)
            // A gradient is drawn in its start colour only.
            FillType.GRADIENT -> e.fillGradient.startColor
            FillType.MEDIA -> SolidColor.GRAY
            FillType.NONE -> SolidColor.TRANSPARENT
        }
        // The colour's alpha is scaled by the clamped opacity; for example, alpha 1 with opacity
        // 0.5 gives 0.5.
        paint.color = color.copy(a = color.a * xf.opacity.coerceIn(0f, 1f)).toInt()
        when (e.type) {
            SceneElementType.Text -> {
                paint.textSize = e.text.fontSize
                paint.textAlign = when (e.text.align) {
                    StyledTextAlign.CENTER, StyledTextAlign.JUSTIFY -> Paint.Align.CENTER
                    StyledTextAlign.RIGHT -> Paint.Align.RIGHT
                    StyledTextAlign.LEFT -> Paint.Align.LEFT
                }
                // Each line's baseline sits at (i + 0.5) × fontSize; with size 40, the lines fall
                // at 20, 60 and so on.
                e.text.text.split('\n').forEachIndexed { i, line -> canvas.drawText(line, 0f, (i + 0.5f) * e.text.fontSize, paint) }
            }
            SceneElementType.Scene -> {
                val nested = e.nestedScene
                // Centres the nested scene on the layer's origin, matching the extent localBounds
                // gives a Scene layer, and clips to its frame.
                canvas.translate(-nested.width / 2f, -nested.height / 2f)
                canvas.clipRect(0f, 0f, nested.width.toFloat(), nested.height.toFloat())
                // For example, start 1000, speed factor 2, inTime 500 and time 1500 give (500 × 2)
                // + 500 = 1500 in the nested scene.
                val inner = ((time - e.startTime) * e.nestedSceneSpeedFactor).roundToInt() + e.inTime
                drawScene(canvas, nested, inner)
            }
            SceneElementType.Drawing -> {
                // Strokes use their own colour and width, so the layer's fill colour and opacity
                // don't apply to them.
                val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
                for (s in e.drawing.strokes) {
                    strokePaint.color = s.color.toInt()
                    strokePaint.strokeWidth = s.width
                    val path = Path()
                    // Points are joined by straight lines, not curves.
                    s.points.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.location.x, p.location.y) else path.lineTo(p.location.x, p.location.y) }
                    canvas.drawPath(path, strokePaint)
                }
            }
            else -> canvas.drawPath(outlinePath(e.outline, ft), paint)
        }
        canvas.restore()
    }

    private fun outlinePath(outline: KeyableCompoundCubicBSpline, time: Float): Path {
        val path = Path()
        // With even-odd filling, areas where contours overlap are left as holes.
        path.fillType = Path.FillType.EVEN_ODD
        for (c in outline.contours) {
            val knots = c.knots.map { k ->
                Triple(k.p.valueAtTime(time), k.curveIn.optionalValueAtTime(time), k.curveOut.optionalValueAtTime(time))
            }
            if (knots.isEmpty()) continue
            path.moveTo(knots[0].first.x, knots[0].first.y)
            // A closed contour also joins its last knot back to the first through the modulo: 4
            // knots give 4 segments when closed and 3 when open.
            val segments = if (c.closed) knots.size else knots.size - 1
            for (i in 0 until segments) {
                val a = knots[i]
                val b = knots[(i + 1) % knots.size]
                val c1 = a.first + (a.third ?: Vector2D.ZERO)
                // A missing handle counts as zero, which puts the control point on the knot; with
                // both handles missing, the segment is straight.
                val c2 = b.first + (b.second ?: Vector2D.ZERO)
                path.cubicTo(c1.x, c1.y, c2.x, c2.y, b.first.x, b.first.y)
            }
            if (c.closed) path.close()
        }
        return path
    }

    companion object {
        /** Runs the next waiting thumbnail job of [maker], if any. */
        @JvmStatic
        fun runTask(maker: SceneThumbnailMaker) {
            // poll returns null on an empty queue, so the call then does nothing.
            maker.pending.poll()?.invoke()
        }
    }
}

/** The scene time its thumbnail shows. */
fun Scene.getThumbTime(): Int = thumbnailTime
