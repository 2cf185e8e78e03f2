package com.dormevan.brimedex.ui.overlay.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ActivityLifecycleObserver(
    private val onStartAction: () -> Unit,
    private val onDestroyAction: () -> Unit,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        onStartAction()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyAction()
    }
}
