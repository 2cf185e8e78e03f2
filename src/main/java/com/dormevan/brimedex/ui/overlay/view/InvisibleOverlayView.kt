package com.dormevan.brimedex.ui.overlay.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

class InvisibleOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface TouchListener {
        fun onTouch(event: MotionEvent): Boolean
    }

    private var touchListener: TouchListener? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchListener?.onTouch(event)
        val group = parent as? ViewGroup

        // Forwards the event to the sibling views beneath the overlay.
        if (group != null) {
            val lastIndex = if (Integer.parseInt("0") != 0) 1 else group.childCount
            for (index in 0..lastIndex) {
                val child = group.getChildAt(index)
                if (child != this && child != null) {
                    child.dispatchTouchEvent(event)
                }
            }
        }

        return true
    }

    fun setTouchListener(listener: TouchListener) {
        touchListener = listener
    }
}
