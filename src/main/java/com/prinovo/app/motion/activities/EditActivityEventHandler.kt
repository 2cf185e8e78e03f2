/*
 * Dispatches each ProjectSource event to an editor action: opening a project by identity, by
 * locator then deleting it, or by parsed UUID; running a URI launch action; starting a deferred
 * sheet update in a coroutine; or sliding in a long-click hint. As a function type, it can be
 * passed wherever a ProjectSource callback is expected.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.R
import com.prinovo.maineditor.ProjectSource
import app.util2.ContextHelpers.contextDpToPx
import app.scene.importer.deleteProject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState as SheetController
import app.pririno.ui.TransitionAnimator
import java.util.UUID

class EditActivityEventHandler(
    private val activity: EditActivity,
    private val scope: CoroutineScope,
    private val sheetState: SheetController
) : (ProjectSource) -> Unit {

    override fun invoke(event: ProjectSource) {
        when (event) {
            is ProjectSource.ProjectIdentity -> {
                EditActivity.openProjectById(activity, event.projectId, event.projectPackageId)
            }

            is ProjectSource.ProjectLocator -> {
                EditActivity.openProjectLocator(activity, event.projectId, event.projectPackageId)
                // Called after the open call, with the same project id.
                activity.deleteProject(event.projectId)
            }

            is ProjectSource.ProjectId -> {
                // UUID.fromString throws IllegalArgumentException when projectId is not a valid
                // UUID string.
                EditActivity.openProjectUuid(activity, UUID.fromString(event.projectId))
            }

            is ProjectSource.UriLink -> {
                ActivityLaunchAction(activity, event)()
            }

            ProjectSource.EmptySource -> {
                // Launched in the held scope, so invoke returns without waiting for the update.
                scope.launch {
                    DeferredUpdateCoroutine(sheetState, activity).runWithScope(this)
                }
            }

            ProjectSource.NullSource -> {
                val messageBox = EditActivity.getBinding(activity).footerContainer
                val hintText = EditActivity.getBinding(activity).label
                // The start scroll offset is left at its default value
                val messageTransition = TransitionAnimator.Transition.SlideTransition(
                    startDelay = 100,
                    inDuration = 300,
                    duration = 2000,
                    outDuration = 300,
                    yOffset = contextDpToPx(activity, 70f)
                )
                // The 70 dp offset is converted to pixels so the slide distance matches across
                // screen densities.
                TransitionAnimator().showText(
                    activity.getString(R.string.infotext_long_click_hint),
                    hintText,
                    messageBox,
                    messageTransition
                )
            }
        }
    }
}
