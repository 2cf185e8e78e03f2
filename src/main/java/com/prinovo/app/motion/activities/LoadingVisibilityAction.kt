/*
 * Shows or hides the footer of the font browser. invoke posts a FontBrowserRunnable2 onto the
 * footer's message queue, so the work runs later on the UI thread, not in the caller's stack.
 */
package com.prinovo.app.motion.activities

import android.view.View

internal class LoadingVisibilityAction(private val activity: FontBrowserActivity) : Function1<Boolean, Unit> {
    companion object {
        @JvmStatic
        fun updateVisibility(hideFooter: Boolean, activity: FontBrowserActivity) {
            applyVisibility(hideFooter, activity)
        }

        /**
         * True sets the footer to GONE, so it takes no layout space; false makes it VISIBLE.
         */
        private fun applyVisibility(hideFooter: Boolean, activity: FontBrowserActivity) {
            if (hideFooter) {
                FontBrowserActivity.getBinding(activity).footer.visibility = View.GONE
            } else {
                FontBrowserActivity.getBinding(activity).footer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Posting to the view means this can be called from any thread.
     */
    fun postVisibility(hideFooter: Boolean) {
        FontBrowserActivity.getBinding(activity)
            .footer
            .post(FontBrowserRunnable2(hideFooter, activity))
    }
    override fun invoke(p1: Boolean) {
        try {
            postVisibility(p1)
        } catch (_: NetworkStateChange1ArrayOutOfBoundsException) {
        }
    }
}
