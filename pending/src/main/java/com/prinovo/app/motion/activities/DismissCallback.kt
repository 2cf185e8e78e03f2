/*
 * When invoked, swaps the activity's dismiss handler for a do-nothing callback, so later
 * dismissals do nothing.
 */
package com.prinovo.app.motion.activities

internal class DismissCallback(private val activity: EditActivity) : ()->Unit {
    object NoOpCallback: ()->Unit {
        override fun invoke() {
        }
    }
    override fun invoke() {
        EditActivity.setOnDismiss(activity, NoOpCallback)
    }
}
