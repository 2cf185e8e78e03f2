/*
 * Handles clicks by view id. The retry button records a timestamp and a count in ClickThrottle,
 * then refreshes the account manager. Other ids do nothing.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R

internal class ButtonClickListener(private val activity: MyAccountActivity) : (Int) -> Unit {
    override fun invoke(id: Int) {
        when (id) {

            R.id.retryViewButton -> {
                ClickThrottle.timestamp = System.nanoTime()
                ClickThrottle.count = ClickThrottle.count + 1
                activity.accountManager.refresh()
            }

        }
    }
}
