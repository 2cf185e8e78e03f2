package com.prinovo.app.motion.activities

import actions.ActionRunner
import com.prinovo.app.motion.R
import com.prinovo.maineditor.ProjectSource
import display.contextDpToPx
import app.scene.importer.SceneImporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.SheetController
import app.pririno.ui.TransitionAnimator
import app.pririno.ui.TransitionTextHelper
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
                SceneImporter.deleteProject(activity, event.projectId)
            }

            is ProjectSource.ProjectId -> {
                EditActivity.openProjectUuid(activity, UUID.fromString(event.projectId))
            }

            is ProjectSource.UriLink -> {
                ActionRunner.runAction(activity, ActivityLaunchAction(activity, event))
            }

            ProjectSource.EmptySource -> {
                scope.launch {
                    DeferredUpdateCoroutine(sheetState, activity).invoke(this)
                }
            }

            ProjectSource.NullSource -> {
                val messageBox = EditActivity.getBinding(activity).footerRow
                val hintText = EditActivity.getBinding(activity).hintText
                // The start scroll offset is left at its default value
                val messageTransition = TransitionAnimator.Transition.SlideTransition(
                    resetTimeout = 100,
                    animateDuration = 300,
                    showDuration = 2000,
                    hideDuration = 300,
                    endScrollY = contextDpToPx(activity, 70f)
                )
                TransitionTextHelper.setTextFromResWithTransition(
                    activity,
                    R.string.infotext_long_click_hint,
                    hintText,
                    messageBox,
                    messageTransition
                )
            }
        }
    }
}
