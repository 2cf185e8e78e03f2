/*
 * Callback taking a ComponentActivity that ignores its argument and asks the captured EditActivity
 * to reloadMedia.
 */
package com.prinovo.app.motion.activities

import androidx.activity.ComponentActivity

internal class ActivityStartLambda(private val editactivity: EditActivity) : (ComponentActivity) -> Unit {
    override operator fun invoke(activity: ComponentActivity) {
        editactivity.reloadMedia()
    }
}
