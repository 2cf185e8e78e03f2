/*
 * A no-argument callback that calls onDismiss on the fragment's host activity when that activity
 * is a ShareLinkListener, and does nothing otherwise.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.projectupload.ShareLinkListener

class ActivityActionCallback(
    private val fragment: MainTabTemplateFragment
) : () -> Unit {

    override fun invoke() {
        val activity = fragment.hostActivity
        if (activity is ShareLinkListener) {
            activity.onDismiss()
        }
    }
}
