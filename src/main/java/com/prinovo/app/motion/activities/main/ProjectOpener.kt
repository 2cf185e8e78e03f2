/*
 * Opens a saved project, first saving a template as a copy and opening that copy instead;
 * openSceneEditor then picks the import preview or the editor.
 */
package com.prinovo.app.motion.activities.main

import androidx.activity.ComponentActivity
import app.projectupload.DeepLinkHandler
import app.media.loadProjectMediaCount
import app.scene.importer.importSceneCopy
import com.prinovo.app.motion.project.ProjectInfo.ProjectSummary
import com.prinovo.app.motion.scene.Scene
import com.prinovo.template.importpreview.ui.ImportPreviewState

/**
 * Opens the given project, copying the scene first when it is a template.
 */
internal class ProjectOpener(
    private val projectSummary: ProjectSummary,
    private val mainActivity: MainActivity,
    private val scene: Scene
) : (ComponentActivity) -> Unit {

    override fun invoke(activity: ComponentActivity) {
        openSelectedProject(activity)
    }

    fun openSelectedProject(activity: ComponentActivity) {
        val isTemplate = projectSummary.isTemplate
        // Eligible only for a template whose fetched server settings turn the revamped import flow
        // on; unfetched settings give false.
        val isEligible = isTemplate && MainActivity.isEligible(mainActivity, mainActivity.resolveMediaStore())
        val projectId = if (projectSummary.isTemplate) {
            mainActivity.importSceneCopy(scene).toString()
        } else {
            projectSummary.id
        }
        // A missing or unparseable template link gives an empty package id.
        val packageId = projectSummary.templateLink?.let {
            DeepLinkHandler.parseTemplateLink(it)?.projectPackageId
        } ?: ""
        val mediaCount = loadProjectMediaCount(mainActivity, projectId)
        // A template with 3 media and the flag on opens the preview; 0 media or no eligibility
        // opens the editor.
        mainActivity.openSceneEditor(mediaCount, packageId, projectId, projectSummary.type, isEligible, ImportPreviewState.LoadingState)
    }
}
