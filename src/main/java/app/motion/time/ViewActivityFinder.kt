/*
 * Starts from the view's context and unwraps base contexts until an Activity appears. It returns
 * null otherwise, including for a null context.
 */
package app.motion.time

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

fun View.findActivity(): Activity? {
    var ctx: Context? = this.context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
