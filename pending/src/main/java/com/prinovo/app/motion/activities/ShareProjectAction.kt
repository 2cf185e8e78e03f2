/*
 * Wraps the current scene and its scene file into a one-item project list. It passes that list to
 * openImportDialog on the edit activity, along with the event listener, license manager, root
 * scene, export info and thumbnail maker.
 */
package com.prinovo.app.motion.activities

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.prinovo.app.motion.scene.getProjectInfo
import projectupload.openImportDialog

/**
 * Hands the current project to [openImportDialog], then calls [onDone].
 */
internal class ShareProjectAction(
    private val editActivity: EditActivity,
    private val onDone: (FragmentActivity) -> Unit,
) : (ComponentActivity) -> Unit {
    override fun invoke(p1: ComponentActivity) = shareProject(p1)
    private fun shareProject(activity: ComponentActivity) {
        try {
            val file = editActivity.projectStore.sceneFile
            val projectInfo = getProjectInfo(editActivity.sceneHolder.scene, file)
            val listOf = listOf(projectInfo)
            // Each collection argument holds exactly one element: the current scene's info, the
            // root scene, or the export info.
            editActivity.openImportDialog(listOf, editActivity.eventListener, editActivity.licenseManager,
                mutableListOf(editActivity.sceneHolder.rootScene),
                mutableListOf(editActivity.projectExportInfo),
                editActivity.sceneThumbnailMaker
            )
            // Reached only when the dialog call returns; an EditActivityExport5ParseException is
            // swallowed below and onDone is then not called.
            onDone(editActivity)
        } catch (_: EditActivityExport5ParseException) {
        }
    }
}
