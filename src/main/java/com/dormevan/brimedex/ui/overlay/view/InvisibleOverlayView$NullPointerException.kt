package com.dormevan.brimedex.ui.overlay.view

open class `InvisibleOverlayView$NullPointerException` : RuntimeException()
