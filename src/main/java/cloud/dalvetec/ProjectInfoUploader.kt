/*
 * Contract for uploading a project summary for a user, using a thumbnail maker supplied by the
 * caller.
 */
package cloud.dalvetec

import android.content.Context
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.SceneThumbnailMaker

interface ProjectInfoUploader {
  /**
   * Suspends until finished, reports progress as Float values and returns a Boolean outcome.
   */
  suspend fun uploadProjectInfo(
    context: Context,
    uid: String,
    projectInfo: ProjectInfo.ProjectSummary,
    overwritePrevious: Boolean,
    thumbnailMaker: SceneThumbnailMaker,
    onProgressUpdated: (Float) -> Unit,
    onGetMoreSpaceClicked: () -> Unit,
  ):Boolean

}
