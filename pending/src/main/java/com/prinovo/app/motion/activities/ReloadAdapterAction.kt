/*
 * Clears the selection, then has the view model reload projects using the activity's current
 * filter.
 */
package com.prinovo.app.motion.activities

internal class ReloadAdapterAction(
    private val activity: EditActivity
) : () -> Unit {
    override fun invoke() {
        activity.clearSelection()
        EditActivity.viewModel(activity).reloadProjects(activity.currentFilter())
    }
}
