/*
 * No-argument callback whose invocation only reads the activity's isLoading property and returns
 * Unit.
 */
package com.prinovo.app.motion.activities.main

class LoadingCheckAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.isLoading
    }
}
