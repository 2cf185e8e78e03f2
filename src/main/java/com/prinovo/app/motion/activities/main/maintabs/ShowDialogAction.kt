/*
 * A project-summary callback that releases the holder's lock if set, calls openProject on the host
 * activity, then opens the export dialog with a fixed integer argument.
 */
package com.prinovo.app.motion.activities.main.maintabs

import com.prinovo.app.motion.project.ProjectInfo
import app.export6.ExportOptionsFragment
import app.projectupload.ProjectListView
import app.thumbnails.SelectionState

internal class ShowDialogAction(private val h: SelectionState.ItemListHolder,
                                private val fragment : MainTabProjectListFragment) : (ProjectInfo.ProjectSummary) -> Unit {
    override fun invoke(lf: ProjectInfo.ProjectSummary) {
        showDialog(lf)
    }

    /**
     * The host activity must implement both ProjectListView and ExportDialogListener, because
     * either cast throws ClassCastException otherwise.
     */
    fun showDialog(lf: ProjectInfo.ProjectSummary) {
        h.releaseLockIfSet()
        (fragment.requireHostActivity() as ProjectListView).openProject(lf)
        (fragment.requireHostActivity() as ExportOptionsFragment.ExportDialogListener).openExportDialog(2131361996)
    }
}
