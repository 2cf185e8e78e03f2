/*
 * Draws a hue ring with a swatch marking the selected hue around a center disc that shows the
 * whole selected color, and turns touch drags on the ring into hue changes. Drawing reads
 * selectedColor, and every assignment to it triggers a redraw. Touch handling writes selectedColor
 * and reports each step to colorChangeListener as START, CHANGE, END or CANCEL. A drag is the
 * angle swept since touch-down, added to the drag's starting hue on a dial widened to 450 degrees,
 * so each 60-degree boundary holds the hue for a stretch of finger travel. The ring's gradient is
 * built in onSizeChanged and the checkerboard lazily in onDraw.
 */
package com.prinovo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.prinovo.app.motion.scene.SolidColorHSV
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.angleDegrees
import com.prinovo.app.motion.scene.length
import com.prinovo.app.motion.scene.toInt
import com.prinovo.app.motion.scene.toRGB
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sin
import kotlin.properties.Delegates
import app.logging2.logDebugObject
import codec.StringCodec
import app.util2.dpToPx

class HuePicker(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Hue at the start of the current gesture; drags measure from it and ACTION_CANCEL restores
     * it.
     */
    private var previousColor = SolidColorHSV.BLACK

    init {
        initAttributes(context, attrs, 0)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {}

    /**
     * Gets START, CHANGE, END and CANCEL from onTouchEvent; a tap inside the inner disc sends
     * none.
     */
    var colorChangeListener: ((SolidColorHSV, ActionType) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var hueShader: Shader? = null
    private var checkerShader: Shader? = null

    private val colorStop1 = 0xFFFF0505.toInt()
    private val colorStop2 = 0xFFFCFC05.toInt()
    private val colorStop3 = 0xFF01FB01.toInt()
    private val colorStop4 = 0xFF03FBFB.toInt()
    private val colorStop5 = 0xFF1515FF.toInt()
    private val colorStop6 = 0xFFFC09FC.toInt()

    /**
     * Any assignment, including one made from inside a listener, invalidates the view so the ring,
     * swatch and disc repaint.
     */
    var selectedColor: SolidColorHSV by Delegates.observable(SolidColorHSV.BLUE) {
            _, _, _ -> invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        //checkerboard shown behind translucent colors, built on first draw
        if (checkerShader == null) {
            // Inside apply, width and height are the bitmap's own; a gray fill plus two light
            // quadrants makes a 2x2 checker tile that REPEAT spreads over the disc, e.g. a 700px
            // view gives a 50px tile of 25px squares.
            checkerShader = Bitmap.createBitmap(min(width, height) / 14, min(width, height) / 14, Bitmap.Config.ARGB_8888).apply {
                this.eraseColor(0xFF888888.toInt())
                val c = Canvas(this)
                val p = Paint()
                p.color = 0xFFCCCCCC.toInt()
                c.drawRect(0f, 0f, width / 2f, height / 2f, p)
                c.drawRect(width / 2f, width / 2f, width.toFloat(), width.toFloat(), p)
            }.let { BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
        }
        //draw the HSV ring
        val wheelRadius = min(width, height) / 2f
        val strokeWidth = min(width, height) / 9f
        // Pulls the ring inward so the wider swatch stays inside the view: a 900px view gives
        // radius 450 and stroke 100, so the ring sits at 450 - 67.5 = 382.5.
        val wheelActualRadius = wheelRadius - (strokeWidth / 2 * 1.35f)
        paint.apply {
            style = Paint.Style.STROKE
            shader = hueShader
            this.strokeWidth = strokeWidth
        }
        canvas.drawCircle(width / 2f, height / 2f, wheelActualRadius, paint)
        paint.shader = null
        paint.style = Paint.Style.FILL

        // The swatch starts at the ring's rightmost point; because screen y points down, rotating
        // by the hue moves it clockwise, the same direction as the SweepGradient, which also
        // starts at 3 o'clock.
        val p = Vector2D(x = wheelActualRadius, y = 0f)
        val center = Vector2D(width / 2f, height / 2f)
        val outline = context.dpToPx(0.5f)
        // The center disc leaves a stroke-width gap inside the ring: 382.5 - 100 = 282.5 in the
        // 900px example.
        val sHeight = wheelActualRadius - strokeWidth
        val swatchSize = (strokeWidth / 2 * 1.35f) - outline / 2 //swatch radius, slightly wider than the ring
        val radians = selectedColor.h * 0.01745329252 //selected hue to radians
        val cosine = cos(radians).toFloat()
        val sine = sin(radians).toFloat()
        val rotated = Vector2D((p.x * cosine) - (p.y * sine), (p.x * sine) + (p.y * cosine))
        val swatchCenter = Vector2D(rotated.x + center.x, rotated.y + center.y)
        paint.style = Paint.Style.STROKE
        paint.color = Color.BLACK
        paint.alpha = 42
        paint.strokeWidth = outline
        // Faint shadow drawn one outline width lower, before the swatch covers most of it.
        canvas.drawCircle(swatchCenter.x, swatchCenter.y + outline, swatchSize, paint)
        paint.style = Paint.Style.FILL
        // The swatch shows the pure hue at full saturation and value, whatever the selected
        // saturation, value or alpha.
        paint.color = SolidColorHSV(selectedColor.h, 1.0f, 1.0f).toRGB().toInt()
        canvas.drawCircle(swatchCenter.x, swatchCenter.y, swatchSize, paint)
        paint.style = Paint.Style.STROKE
        paint.color = Color.BLACK
        paint.alpha = 255
        // Within half a degree above a multiple of 60 the outline doubles and is drawn inset,
        // marking a hue that sits on a boundary.
        if((selectedColor.h + 360) % 60f < 0.5 ) {
            paint.strokeWidth = outline * 2f
            canvas.drawCircle(swatchCenter.x, swatchCenter.y, swatchSize - outline, paint)
        } else {
            canvas.drawCircle(swatchCenter.x, swatchCenter.y, swatchSize, paint)
        }
        paint.style = Paint.Style.FILL
        // Checkerboard goes underneath only for translucent colors, so it shows through the disc.
        if(selectedColor.a < 1f) {
            paint.shader = checkerShader
            canvas.drawCircle(width / 2f, height / 2f, sHeight, paint)
            paint.shader = null
        }
        paint.color = selectedColor.toInt()
        canvas.drawCircle(width / 2f, height / 2f, sHeight, paint)
        paint.alpha = 255

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Seven stops at equal sixths, with the first color repeated at 1f so the sweep closes
        // without a seam at 3 o'clock.
        hueShader = SweepGradient(
            width / 2f,
            height / 2f,
            intArrayOf(
                colorStop1,
                colorStop2,
                colorStop3,
                colorStop4,
                colorStop5,
                colorStop6,
                colorStop1
            ),
            floatArrayOf(
                0f, 1f / 6, 2f / 6, 3f / 6, 4f / 6, 5f / 6, 1f
            )
        )
        // Clearing the checker shader makes the next onDraw rebuild its tile for the new size.
        checkerShader = null
    }

    private val thumbSize = 15f
    private val segmentAngle = 60f
    /**
     * One 60-degree segment plus a full thumb of padding: 75 degrees of dial.
     */
    private val sectorSpan = segmentAngle + thumbSize

    //maps a hue onto the widened dial, where each 60-degree segment
    //has half a thumb of padding on either side
    private fun angleForHue(circ: Float): Float {
        // seg is the offset inside the hue's 60-degree segment and sec the segment index; hue 90
        // gives seg 30 and sec 1, so 75 + 30 + 7.5 = 112.5.
        val seg = ((circ + 360) % 360) % segmentAngle
        val sec = floor(((circ + 360) % 360) / segmentAngle)
        return when {
            seg < 0.5f -> sec * sectorSpan
            // Wrapping by the dial's full turn sends a hue just below 360 to 0, not 450.
            seg > segmentAngle - 0.5f ->  (sec + 1) * sectorSpan % wrapAngle
            else -> (sec * sectorSpan) + seg + (thumbSize / 2)
        }
    }


    private val segmentCount = 360f / segmentAngle //6 segments of 60 degrees each
    /**
     * 360 + 15 * 6 = 450, one full turn of the widened dial.
     */
    private val wrapAngle = 360f + (thumbSize * segmentCount)

    //the inverse of angleForHue: angles inside the padding snap to the segment boundary
    private fun snapAngle(angle: Float): Float {
        // For example, 112.5 gives seg 37.5 and sec 1 and returns 60 + 30 = 90; 76 lies in the
        // first 7.5 of sector 1 and returns 60, and 70 lies in the last 7.5 of sector 0 and also
        // returns 60.
        val circ = ((angle + wrapAngle) % wrapAngle)
        val seg = circ % sectorSpan
        val sec = floor(circ / sectorSpan)
        return when {
            seg < (thumbSize / 2) -> sec * segmentAngle
            seg >  sectorSpan - (thumbSize / 2) ->  (sec + 1) * segmentAngle % 360
            else -> sec * segmentAngle + (seg - thumbSize / 2).coerceIn(0f, segmentAngle)
        }
    }

    private var touchX: Float = 0f
    private var touchY: Float = 0f
    private var dragging = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val p = Vector2D(event.x, event.y)
                val center = Vector2D(width / 2f, height / 2f)
                val tap = Vector2D(p.x - center.x, p.y - center.y)
                // Only touches beyond a quarter of the smaller side from center start a drag; taps
                // on the center disc are consumed but change nothing.
                if(tap.length > min(width, height)/4f) {
                    dragging = true
                    touchX = event.x
                    touchY = event.y

                    previousColor = selectedColor
                    val thumbTouch = Vector2D(touchX, touchY)
                    val thumbCenter = Vector2D(width / 2f, height / 2f)
                    val thumbTap = Vector2D(thumbTouch.x - thumbCenter.x, thumbTouch.y - thumbCenter.y)
                    val tappedAngle = (thumbTap.angleDegrees - 90) + 360
                    val selectedWheelAngle = 360f - tappedAngle % 360f
                    val current = (selectedColor.h + 360) % 360
                    val delta = abs(current - ((selectedWheelAngle + 360) % 360))
                    logDebugObject { StringCodec.decode(3, "") + selectedWheelAngle + StringCodec.decode(1683, "") + selectedColor.h }
                    colorChangeListener?.invoke(previousColor, ActionType.START)
                    // A touch more than 45 degrees from the current hue, either way round, jumps
                    // to the nearest multiple of 60: a wheel angle of 100 gives floor(130 / 60) =
                    // 2, so 120. Closer touches keep the hue and the drag continues from it.
                    if(delta > 45f && delta < 315f) {
                        val snappedAngle = (segmentAngle * floor((selectedWheelAngle + (segmentAngle/2)) / segmentAngle)) % 360f
                        logDebugObject { StringCodec.decode(-83, "") + selectedWheelAngle + StringCodec.decode(5, "") + snappedAngle + StringCodec.decode(6, "") + selectedColor.h }
                        // Storing the snapped color as previousColor makes the following drag
                        // measure from the jumped-to hue.
                        previousColor = selectedColor.copy(h = snappedAngle)
                        selectedColor = previousColor
                        colorChangeListener?.invoke(previousColor, ActionType.CHANGE)
                        return true
                    }
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE -> {
                // Moves and ups from a touch that did not start a drag are ignored.
                if(!dragging) return true
                val ended = event.actionMasked == MotionEvent.ACTION_UP

                val center = Vector2D(width / 2f, height / 2f)
                val thumbTouch = Vector2D(touchX, touchY)
                val nowTouch = Vector2D(event.x, event.y)
                val tap = Vector2D(nowTouch.x - center.x, nowTouch.y - center.y)
                val oldTap = Vector2D(thumbTouch.x - center.x, thumbTouch.y - center.y)
                // Angle swept since touch-down, not since the last event, so each move recomputes
                // the hue from previousColor instead of accumulating.
                val angle = oldTap.angleDegrees - tap.angleDegrees
                // For example, a 90-degree sweep becomes 90 * 450 / 360 = 112.5 on the dial.
                val angleInDegrees = ((angle + 360) % 360) * wrapAngle / 360f //scale a full turn onto the widened dial
                // Maps the start hue onto the dial, adds the sweep and maps back; sweeps that land
                // in a boundary's padding give exactly that boundary.
                val newHue = snapAngle(angleForHue(previousColor.h) + angleInDegrees)
                val newColor = selectedColor.copy(h = (newHue + 360) % 360)
                //feedback when the hue lands on a segment boundary
                if(abs(selectedColor.h % 60f) > 0.5f && abs(newHue % 60f) < 0.5f) {
                    fromView(this)?.vibrate()
                }
                selectedColor = newColor
                colorChangeListener?.invoke(newColor, ActionType.CHANGE)
                // On UP the listener gets CHANGE and then END with the same color.
                if(ended) {
                    colorChangeListener?.invoke(newColor, ActionType.END)
                }
                // UP ends the drag; MOVE keeps it going.
                dragging = !ended
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                if(!dragging) return true
                //cancel and restore previous hue
                selectedColor = previousColor
                colorChangeListener?.invoke(previousColor, ActionType.CANCEL)
                dragging = false
            }
        }

        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true
    }
}
