/*
 * Unwraps base contexts until an Activity turns up, and returns null when the chain ends without
 * one.
 */
package app.motion.time

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
