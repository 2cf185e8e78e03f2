/*
 * Runs the preview screen for an imported template, from restoring the project to handing it on.
 * onCreate restores the ProjectStore session and relinks missing files, blocking until that
 * finishes. It then reads the preview state and source URI from the intent and composes the
 * screen. The view model is created once in composition and kept in controller. Its state drives a
 * bottom sheet layout, and its events go through ImportPreviewAction.handle to dialogs, the media
 * picker, the editor or a finish. controller is assigned only during the first composition, so
 * callbacks that can come earlier check isInitialized first.
 */
package com.prinovo.template.importpreview.ui

import app.export2.EventListener
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.bundle.LocationType
import app.events.CollectPreviewEvents

import app.export4.ProjectStore
import app.export4.MediaRelinker.relinkMissingFiles
import app.paywall2.colorAccentTint
import app.scene.importer.deleteProject
import app.util2.getSerializableExtraCompat
import app.util2.request
import com.prinovo.app.motion.activities.EditActivity
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import text.StringTable
import util.RandomUtils

class TemplateImportPreviewActivity : TemplateImportPreviewActivityBase() {

    companion object

    /**
     * Read in onCreate from an intent extra; a missing extra throws, so the screen never composes
     * without it.
     */
    private lateinit var previewState: ImportPreviewState
    private lateinit var controller: TemplateImportPreviewViewModel
    /**
     * Falls back to a default string when the intent lacks the extra; it is returned next to the
     * project id by finishWithResult.
     */
    private lateinit var sourceUri: String
    /**
     * Neither this nor navigator is assigned here, so both must be set from outside before first
     * use, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: TemplateImportPreviewViewModel.AssistedFactory
    lateinit var navigator: EventListener

    // The sheet state needs the screen density, which the activity has only once it is attached.
    @OptIn(ExperimentalMaterialApi::class)
    private val sheetState by lazy {
        // Any change that would hide the sheet, such as a swipe or a scrim tap, makes the
        // controller close the editor first. The lambda always returns true, so no change is
        // vetoed.
        ModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            density = Density(this),
            confirmValueChange = { sheet ->
                if (sheet == ModalBottomSheetValue.Hidden && this::controller.isInitialized) {
                    controller.closeEditor()
                }
                true
            },
            isSkipHalfExpanded = true
        )
    }
    /**
     * Holds the project id and scene holder that onCreate restores, onSaveInstanceState saves and
     * the finishing paths read.
     */
    private val session = ProjectStore(this)
    /**
     * Registered as a field initializer because Android requires result launchers to be registered
     * before the activity reaches STARTED.
     */
    private val mediaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only a successful pick with a non-null URI is handled; a picker result that
                // arrives before the controller exists is dropped.
                result.data?.data?.let { uri ->
                    val activity = this@TemplateImportPreviewActivity
                    if (this::controller.isInitialized) {
                        // Taking a persistable read grant keeps the picked URI readable after this
                        // process ends, and it happens before the media is validated.
                        activity.applicationContext.contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                        // The validation result picks the path. TrimRange passes both lengths to
                        // importMedia, for example 5000 ms used out of 12000 ms of media. Trimmed
                        // shows a dialog and replaces the media. Untrimmed replaces it directly.
                        // Any other result does nothing.
                        when (val decodeResult = controller.validateNewMedia(activity, uri)) {
                            is TrimState.TrimRange -> {
                                controller.importMedia(
                                    usageLengthMillis = decodeResult.usageLengthMillis,
                                    mediaLengthMillis = decodeResult.mediaLengthMillis,
                                    context = activity.applicationContext,
                                    trimmingUri = uri
                                )
                            }
                            TrimState.Trimmed -> {
                                // The dialog is not awaited; the replacement runs right after it
                                // is shown.
                                activity.showPermissionRationale()
                                controller.replaceMedia(activity.applicationContext, uri)
                            }
                            TrimState.Untrimmed -> {
                                controller.replaceMedia(activity.applicationContext, uri)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

    /**
     * Dismissing keeps the user here. The other button goes through saveAndClose, which deletes
     * the project and ends with a cancelled result.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle(2132020182)
            .setMessage(2132020179)
            .setPositiveButton(2132020180) { di, _ -> di.dismiss() }
            .setNegativeButton(2132020181) { di, _ ->
                saveAndClose()
                di.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Logs the selection summary and returns RESULT_OK with the project id as a string and the
     * source URI. finish then releases the players.
     */
    private fun finishWithResult() {
        controller.logSelectionSummary()
        setResult(
            Activity.RESULT_OK,
            Intent().putExtras(
                bundleOf(
                    StringTable.decode("", -4) to session.getProjectId().toString(),
                    StringTable.decode("", 52) to sourceUri
                )
            )
        )
        finish()
    }

    /**
     * The negative button dismisses the dialog and then opens the editor, which also finishes this
     * activity.
     */
    private fun showExitDialog() {
        AlertDialog.Builder(this)
            .setTitle(2132020178)
            .setMessage(2132020175)
            .setPositiveButton(2132020176) { di, _ -> di.dismiss() }
            .setNegativeButton(2132020177) { di, _ ->
                di.dismiss()
                openEditor()
            }
            .create()
            .show()
    }

    /**
     * Goes through the overridden finish, so the players are released on this path too.
     */
    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The action, MIME type and extra array all come from RandomUtils.decode. The chosen file
     * comes back through mediaLauncher's callback.
     */
    private fun launchFilePicker() {
        mediaLauncher.launch(
            Intent(RandomUtils.decode(6, "")).apply {
                type = RandomUtils.decode(675, "")
                putExtra(
                    RandomUtils.decode(-2, ""),
                    arrayOf(
                        RandomUtils.decode(24, ""),
                        RandomUtils.decode(3, "")
                    )
                )
            }
        )
    }

    /**
     * Before the controller exists, leaving cancels at once. While the sheet is visible, a back
     * press only pauses all players and leaves the sheet open. Otherwise the controller's edit
     * state is updated.
     */
    private fun requestClose() {
        if (!this::controller.isInitialized) {
            cancelAndFinish()
        } else {
            if (sheetState.isVisible) {
                controller.pauseAllPlayers()
            } else {
                controller.updateEditState()
            }
        }
    }

    /**
     * The project id is read and the project deleted before finishing, so a cancelled preview
     * leaves no project behind.
     */
    private fun saveAndClose() {
        deleteProject(session.getProjectId().toString())
        controller.logChangedItems()
        cancelAndFinish()
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears the activities above a running EditActivity and brings it
     * forward. This activity then finishes, so back does not return to the preview.
     */
    private fun openEditor() {
        controller.logSelectionSummary()
        val dest = EditActivity::class.java
        startActivity(
            Intent(this, dest).putExtras(
                bundleOf(
                    RandomUtils.decode(-98, "") to session.getProjectId().toString()
                )
            ).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        )
        finish()
    }

    private fun showPermissionRationale() {
        AlertDialog.Builder(this)
            .setTitle(2132020189)
            .setMessage(2132020188)
            .setPositiveButton(2132017417) { di, _ -> di.dismiss() }
            .create()
            .show()
    }

    /**
     * Every path that ends this screen passes through here, so players are released whenever the
     * controller was created.
     */
    override fun finish() {
        if (this::controller.isInitialized) {
            controller.releasePlayers()
        }
        super.finish()
    }

    /**
     * Nothing is drawn until the state is an ElementSnapshot. The sheet uses the activity's
     * sheetState, so handle can show and hide it from outside.
     */
    @Composable
    fun TemplateImportPreviewActivityContent(viewModel: TemplateImportPreviewViewModel) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val uiState = viewModel.state.observeAsState().value

        if (uiState is ConverterType.ElementSnapshot) {
            ModalBottomSheetLayout(
                sheetContent = {
                    ImportPreviewSheetContent(uiState, viewModel, this@TemplateImportPreviewActivity)
                },
                sheetState = sheetState,
                sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                scrimColor = colorAccentTint
            ) {
                ImportPreviewScreen(uiState, viewModel)
            }
        }

        // Events are collected whatever the state is, so actions still arrive before the first
        // snapshot.
        CollectPreviewEvents(viewModel) { event ->
            event.handle(context, this@TemplateImportPreviewActivity, scope)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run first, because relinking reads session.sceneHolder.
        session.restoreState(savedInstanceState, intent)

        // runBlocking holds the main thread until relinking ends, so the view model never sees
        // unlinked files.
        runBlocking {
            relinkMissingFiles(
                session.sceneHolder,
                this@TemplateImportPreviewActivity
            )
        }

        previewState = intent.getSerializableExtraCompat(
            StringTable.decode("", 1189),
            ImportPreviewState::class.java
        ) ?: throw IllegalArgumentException(StringTable.decode("", 5))

        // A null extra takes the default instead of failing, unlike previewState.
        sourceUri = intent.getStringExtra(StringTable.decode("", 385)) ?: StringTable.decode("", 104)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            // remember keeps one view model across recompositions. Recreating the activity builds
            // a new one from the restored session.
            val viewModel = remember { viewModelFactory.create(session, sourceUri, previewState) }
            // This is reassigned on each recomposition, but always to the same remembered
            // instance.
            controller = viewModel
            TemplateImportPreviewActivityContent(viewModel)
        }
    }

    override fun onPause() {
        if (this::controller.isInitialized) {
            // Playback is paused only when a controller exists; an early pause has nothing to
            // stop.
            controller.pausePlayback()
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1) {
            // The grant is read only from the first result, and 0 is
            // PackageManager.PERMISSION_GRANTED. An empty array counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults[0] == 0
            request(
                navigator,
                granted,
                LocationType.TEMPLATE_IMPORT,
                session.getProjectId()?.let { arrayOf(it.toString()) },
                onGranted = {
                    launchFilePicker()
                }
            )
        } else {
            // Other request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // isFinishing is passed so the store knows whether the state outlives this activity.
        session.saveState(outState, isFinishing)
        super.onSaveInstanceState(outState)
    }

    /**
     * Carries out an action of the view model. The sources don't say which action opens what; this mapping is
     * chosen from the view model's calls: the trimmer's sheet opens ([ImportPreviewAction.Save], after a longer
     * video was picked) and closes ([ImportPreviewAction.Close]); the next button finishes with the project
     * for the editor that opened the preview ([ImportPreviewAction.Next]), asks before opening the editor
     * ([ImportPreviewAction.Retry]) or opens it ([ImportPreviewAction.Cancel]); leaving asks first once
     * something was changed ([ImportPreviewAction.Reload]) or closes ([ImportPreviewAction.Dismiss]); a tap on
     * the selected media picks another.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private fun ImportPreviewAction.handle(context: Context, activity: TemplateImportPreviewActivity, scope: CoroutineScope) {
        // Show and hide are suspending animations, so they run on the composition's coroutine
        // scope. Confirm and SelectionChanged are listed with no action so that the when still
        // covers every action.
        when (this) {
            ImportPreviewAction.Save -> scope.launch { sheetState.show() }
            ImportPreviewAction.Close -> scope.launch { sheetState.hide() }
            ImportPreviewAction.Next -> activity.finishWithResult()
            ImportPreviewAction.Retry -> activity.showExitDialog()
            ImportPreviewAction.Cancel -> activity.openEditor()
            ImportPreviewAction.Reload -> activity.showPermissionDialog()
            ImportPreviewAction.Dismiss -> activity.cancelAndFinish()
            ImportPreviewAction.ReplaceSelected -> activity.launchFilePicker()
            ImportPreviewAction.Back -> activity.requestClose()
            ImportPreviewAction.Confirm, ImportPreviewAction.SelectionChanged -> {}
        }
    }
}

