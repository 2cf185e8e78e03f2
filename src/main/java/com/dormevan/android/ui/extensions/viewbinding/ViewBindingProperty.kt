/*
 * Abstract base for read-only property delegates that supply a ViewBinding of type T for a
 * receiver of type R. An inner lifecycle observer passes a lifecycle owner's destroy event on to
 * the companion's clearBinding.
 */
package com.dormevan.android.ui.extensions.viewbinding

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * Base class for view binding property delegates.
 */
abstract class ViewBindingProperty<R : Any, T : ViewBinding> : ReadOnlyProperty<R, T> {

    /**
     * Inner, so each instance belongs to one delegate, though onDestroy passes null rather than
     * that delegate.
     */
    private inner class ClearOnDestroyLifecycleObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) =
            clearBinding(null)
    }

    companion object {
        @Deprecated("Unused.")
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * JvmStatic lets Java callers reach this as a plain static method.
         */
        @JvmStatic
        fun clearBinding(property: ViewBindingProperty<*, *>?): Unit = throw NullPointerException()
    }
}
