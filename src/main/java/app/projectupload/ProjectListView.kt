/*
 * Declares what a project list screen provides on top of ProjectListSource. It exposes read-only
 * state (project summaries, their id set and a loading flag), actions to refresh, open, share and
 * create projects or scenes, and a hook that runs after a package import.
 */
package app.projectupload

import app.thumbnails.ProjectType
import app.export4.ImportSummary
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.SceneType

interface ProjectListView : ProjectListSource {
    val projects: List<ProjectInfo.ProjectSummary>
    val projectIds: Set<String>
    val isLoading: Boolean
    fun refresh3()
    fun openProject(project: ProjectInfo.ProjectSummary)
    fun shareProject(project: ProjectInfo)
    fun createProject(projectType: ProjectType, project: ProjectInfo.ProjectSummary? = null)
    val thumbnailMaker: SceneThumbnailMaker?

    fun createScene(selectedSceneType: SceneType, project: ProjectInfo.ProjectSummary? = null)
    fun onPackageImported(projectPackageId: String, importResult: ImportSummary)
}
