package com.dormevan.brimedex.ui.overlay.view

import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import overlay.attachTouchOverlay
import overlay.detachTouchOverlay
import app.evdaro.TouchHandler

class ActivityTouchListener(
    private val touchManager: TouchHandler,
) : InvisibleOverlayView.TouchListener {

    override fun onTouch(event: MotionEvent): Boolean {
        touchManager.onTouchEvent(event)
        return true
    }

    fun attach(activity: ComponentActivity) {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            activity.attachTouchOverlay(this)
        }

        activity.lifecycle.addObserver(
            ActivityLifecycleObserver(
                {
                    try {
                        activity.attachTouchOverlay(this)
                    } catch (e: `BrimeDexActivityTouchListener$attach$1$NullPointerException`) {
                    }
                },
                {
                    try {
                        activity.detachTouchOverlay()
                    } catch (e: `BrimeDexActivityTouchListener$attach$2$NullPointerException`) {
                    }
                }
            ),
        )
    }
}
