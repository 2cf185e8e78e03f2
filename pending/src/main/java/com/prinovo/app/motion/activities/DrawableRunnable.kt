package com.prinovo.app.motion.activities

import android.graphics.drawable.Drawable

// Runnable to start the AnimatedVectorDrawable on the UI thread
    internal class DrawableRunnable(private val drawable: Drawable) : Runnable {
        override fun run() {
            AnimationEndCallback.startAnimation(drawable)
        }
    }
