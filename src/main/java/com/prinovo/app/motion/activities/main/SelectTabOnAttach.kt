/*
 * Ignores the ComponentActivity it receives and selects the destination fixed at construction on
 * the stored MainActivity.
 */
package com.prinovo.app.motion.activities.main

import androidx.activity.ComponentActivity
import app.feed.MainDestinations

class SelectTabOnAttach(private val activity: MainActivity, private val destination: MainDestinations) : (ComponentActivity) -> Unit {
    override fun invoke(it: ComponentActivity) {
        activity.selectTab(destination)
    }
}
