@file:JvmName("SpinnerRegistry")

package com.prinovo.widget

import java.lang.ref.WeakReference

val spinners = mutableListOf<WeakReference<ValueSpinner>>()

// Every registered spinner is checked, even after an active one was found.
fun anyActive(): Boolean {
    var active = false
    for (r in spinners) {
        if (r.get()?.trackingTouch == true) {
            active = true
        }
    }
    return active
}
