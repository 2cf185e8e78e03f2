package com.dormevan.brimedex.ui.overlay.view

open class `ActivityLifecycleObserver$NullPointerException` : RuntimeException()
