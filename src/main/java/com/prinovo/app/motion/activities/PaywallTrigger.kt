/*
 * Opens the activity's paywall. A PaywallTriggerException is caught and the call ends.
 */
package com.prinovo.app.motion.activities

internal class PaywallTrigger(private val activity: EditActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            activity.showPaywall()
        } catch (e: PaywallTriggerException) {
        }
    }
}
