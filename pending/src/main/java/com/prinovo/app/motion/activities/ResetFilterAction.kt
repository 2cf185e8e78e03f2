/*
 * Sets the view model's project filter to ProjectFilter.RESET each time it is invoked.
 */
package com.prinovo.app.motion.activities

import filters.ProjectFilter

internal class ResetFilterAction(
    private val activity: EditActivity
) : () -> Unit {
    override fun invoke() {
        EditActivity.viewModel(activity).setFilter(ProjectFilter.RESET)
    }
}
