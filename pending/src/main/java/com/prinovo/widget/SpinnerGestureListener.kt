/*
 * Turns touch gestures into changes on a ValueSpinner. A press stops any running scroller
 * animation. A drag adds the scroll distances to the spinner's value and offset, then applies and
 * redraws them. A fling starts the scroller along the axis given by flingState. The first drag or
 * fling calls onStartTrackingTouch only while trackingTouch is still false. After a fling,
 * flingActive and pendingSnap are set so the spinner's animation can follow the scroller.
 */
package com.prinovo.widget

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs
import logging.LLog
import util.StringDecoder

class SpinnerGestureListener internal constructor(internal val spinner: ValueSpinner) : GestureDetector.SimpleOnGestureListener(){

    override fun onDown(e: MotionEvent): Boolean {
        spinner.scroller.forceFinished(true)
        spinner.flingActive = false
        spinner.postInvalidateOnAnimation()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if(!spinner.trackingTouch) {
            spinner.trackingTouch = true
            // Stops a scrolling parent from taking over the rest of this drag.
            spinner.parent.requestDisallowInterceptTouchEvent(true)
            spinner.onStartTrackingTouch()
        }

        // distanceX is the previous x minus the current x, so dragging left by 10 px adds 10 to
        // value.
        spinner.value += distanceX
        spinner.offset += distanceY

        spinner.applyChange()
        spinner.postInvalidateOnAnimation()

        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if(!spinner.trackingTouch) {
            spinner.trackingTouch = true
            spinner.onStartTrackingTouch()
        }

        LLog.d(this) { StringDecoder.decode(97, "") + velocityX + StringDecoder.decode(3, "") + velocityY }

        spinner.scroller.forceFinished(true)

        when(spinner.flingState) {
            // Only flings faster than 300 px/s start the scroller. The velocity is negated so a
            // leftward fling raises value, as a leftward drag does in onScroll, with no bound on
            // range.
            ValueSpinner.Orientation.HORIZONTAL -> if(abs(velocityX)>300f) spinner.scroller.fling(spinner.value.toInt(), 0, -velocityX.toInt(), 0, Int.MIN_VALUE, Int.MAX_VALUE, 0,0)
            ValueSpinner.Orientation.VERTICAL -> if(abs(velocityY)>300f) {
                LLog.d(this) { StringDecoder.decode(-29, "") + spinner.offset.toInt() + StringDecoder.decode(26, "") + -velocityY.toInt() }
                spinner.scroller.fling(0, spinner.offset.toInt(), 0,  -velocityY.toInt(), 0,0, Int.MIN_VALUE, Int.MAX_VALUE)
            }
        }

        spinner.flingActive = true
        spinner.pendingSnap = true

        // Fling targets are read but not used
        spinner.scroller.finalX
        spinner.scroller.finalY

        spinner.postInvalidateOnAnimation()
        return true
    }

}
