/*
 * Calls the activity's presenter and silently ignores an
 * AddComposableContentArrayOutOfBoundsException, so the caller never sees it.
 */
package com.prinovo.app.motion.activities.main

internal class ActivityActionRunner(private val activity: MainActivity) : () -> Unit{
    /** Runs the activity's presenter. */
    override fun invoke(){
        try {
            activity.presenter()
        }
        catch (e: AddComposableContentArrayOutOfBoundsException) {
        }
    }
}
