/*
 * A vertical NestedScrollView that lets a touch gesture go to its children once the finger has
 * moved further sideways than up or down. Horizontal swipes inside it can then reach child views.
 * A down event resets the per-gesture totals, and each move event adds its absolute X and Y travel
 * to them. The scroll view's own interception logic decides only while vertical travel is at least
 * as large as horizontal travel.
 */
package com.prinovo.app.motion.activities.effectbrowser

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class VerticalNestedScrollView : NestedScrollView {
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f
    /**
     * Absolute travel summed along each axis since the last ACTION_DOWN. The two totals are
     * compared on every move.
     */
    private var horizontalDistance = 0f
    private var verticalDistance = 0f

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                Unit.run {
                    lastTouchX = ev.x
                    lastTouchY = ev.y
                    verticalDistance = 0f
                    // Both totals start at zero for each new gesture, so travel from an earlier
                    // gesture never carries over.
                    horizontalDistance = verticalDistance
                }
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                Unit.run {
                    val currentTouchX = ev.x
                    val currentTouchY = ev.y
                    // Adds the absolute step, so back-and-forth motion still builds up. For
                    // example, X moves of +5 then -5 add 10 to the horizontal total.
                    horizontalDistance += abs(currentTouchX - lastTouchX)
                    verticalDistance += abs(currentTouchY - lastTouchY)
                    lastTouchX = currentTouchX
                    lastTouchY = currentTouchY
                }
                // Stop intercepting once the gesture is more horizontal than vertical
                if (horizontalDistance > verticalDistance) {
                    return false
                }
                // Ties and mostly vertical gestures fall through to the normal NestedScrollView
                // interception.
                super.onInterceptTouchEvent(ev)
            }
            else -> {
                // Up, cancel and other actions are delegated unchanged, and the totals keep their
                // values until the next down.
                super.onInterceptTouchEvent(ev)
            }
        }
    }
    
    open class Exception: RuntimeException()
}
