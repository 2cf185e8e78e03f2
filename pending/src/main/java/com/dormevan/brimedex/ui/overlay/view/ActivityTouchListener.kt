package com.dormevan.brimedex.ui.overlay.view

import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import overlay.TouchOverlay
import app.evdaro.TouchHandler

class ActivityTouchListener(
    private val touchManager: TouchHandler,
) : InvisibleOverlayView.TouchListener {

    override fun onTouch(event: MotionEvent): Boolean {
        touchManager.onTouch(event)
        return true
    }

    fun attach(activity: ComponentActivity) {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            TouchOverlay.attach(activity, this)
        }

        activity.lifecycle.addObserver(
            ActivityLifecycleObserver(
                {
                    try {
                        TouchOverlay.attach(activity, this)
                    } catch (e: `BrimeDexActivityTouchListener$attach$1$NullPointerException`) {
                    }
                },
                {
                    try {
                        TouchOverlay.detach(activity)
                    } catch (e: `BrimeDexActivityTouchListener$attach$2$NullPointerException`) {
                    }
                }
            ),
        )
    }
}
