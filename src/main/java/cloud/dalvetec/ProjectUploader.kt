/*
 * Contract for uploading a project by id for a user, suspending while reporting Float progress and
 * returning a Boolean.
 */
package cloud.dalvetec

import android.content.Context

interface ProjectUploader {
  suspend fun uploadProject(
    context: Context,
    uid: String,
    projectId: String,
    overwritePrevious: Boolean,
    onProgressUpdated: (Float) -> Unit,
    onGetMoreSpaceClicked: () -> Unit
  ): Boolean
}
