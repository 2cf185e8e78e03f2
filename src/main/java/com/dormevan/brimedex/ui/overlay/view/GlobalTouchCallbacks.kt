package com.dormevan.brimedex.ui.overlay.view

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dormevan.brimedex.ui.BrimeDexActivity
import overlay.attachTouchOverlay
import overlay.detachTouchOverlay

class GlobalTouchCallbacks(
    private val globalTouchListener: GlobalTouchListener
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        if (activity !is BrimeDexActivity) {
            activity.attachTouchOverlay(globalTouchListener)
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        activity.detachTouchOverlay()
    }
}
