package app.export

import app.bundle.ProjectExportInfo
import com.prinovo.app.motion.scene.ExportParams
import com.prinovo.app.motion.scene.SceneType
import java.io.File

/**
 * Data class representing an export job.
 *
 * @param data File holding the exported data
 * @param saveToStorageTarget Target file for saving, may be null
 * @param indexMedia Whether to index the exported file in the media library
 * @param saveCompleteMessage Message shown when saving completes
 * @param mimeType MIME type of the exported file
 * @param chooseDialogTitle Title for the chooser dialog
 * @param projectType Type of the exported project
 * @param projectId ID of the exported project
 * @param params Export parameters
 * @param sceneTotalTime Total time of the scene
 * @param exportSnapshot Export snapshot, may be null
 */
data class ExportJob(
    val data: File,
    val saveToStorageTarget: File?,
    val indexMedia: Boolean,
    val saveCompleteMessage: Int,
    val mimeType: String?,
    val chooseDialogTitle: String?,
    val projectType: SceneType,
    val projectId: String,
    val params: ExportParams,
    val sceneTotalTime: Int,
    val exportSnapshot: ProjectExportInfo?
)
