/*
 * When run, calls FontListRefresher.updateVisibility with the held activity and the shared boolean
 * reference.
 */
package com.prinovo.app.motion.activities

import kotlin.jvm.internal.Ref

class FontBrowserRunnable4(
    @JvmField val activity: FontBrowserActivity,
    @JvmField val flag: Ref.BooleanRef
) : Runnable {
    override fun run() {
        FontBrowserActivity.FontListRefresher.updateVisibility(activity, flag)
    }
}
