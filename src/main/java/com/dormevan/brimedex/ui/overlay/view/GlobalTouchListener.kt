package com.dormevan.brimedex.ui.overlay.view

import android.app.Application
import android.view.MotionEvent
import app.evdaro.TouchHandler

class GlobalTouchListener(
    private val touchManager: TouchHandler
) : InvisibleOverlayView.TouchListener {

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(GlobalTouchCallbacks(this))
    }

    override fun onTouch(event: MotionEvent): Boolean {
        touchManager.onTouchEvent(event)
        return true
    }
}
