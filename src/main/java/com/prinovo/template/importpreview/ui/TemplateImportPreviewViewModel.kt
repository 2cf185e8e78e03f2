/*
 * Runs a template import preview screen: it lists the project's media, lets the user select,
 * re-crop and replace items in the project scene, and opens a separate trimming player for a newly
 * picked clip. Screen state is an ImportPreviewState2 read and written through currentState and
 * setState, while one-shot navigation goes out through sendAction. Lookups of media paths,
 * durations and the scene type use rootScene, a copy taken at construction, while edits are
 * written to projectHolder.sceneHolder.scene. The main player and the trim player kept in
 * trimState are paused and released in closeSession or onCleared.
 */
package com.prinovo.template.importpreview.ui

import app.export2.AdEvent
import app.export2.EventListener
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.BaseViewModel2
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.ShapeElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import com.prinovo.app.motion.scene.makeDefaultCamera
import com.prinovo.app.motion.scene.mediaUriInfoOf
import com.prinovo.app.motion.scene.rotatedBy
import com.prinovo.app.motion.scene.rendering.nextTextureCropMode
import com.prinovo.app.motion.scene.toCompound
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.features.FeatureUsage
import app.features.NewFeatureFlags
import media.probe.MediaType
import placement.fitElementTransform
import app.timeline3.HighlightTimelineController
import app.timeline3.TrimTimelineController
import app.media.PreviewMedia
import app.media.collectMediaItems
import app.media.durationSeconds
import app.media.mediaDurationOf
import app.media.remapMediaUris
import app.media.resolveMediaType
import app.media.withCropMode
import app.export4.ProjectStore
import shapes.rectangleSpline
import app.util2.UriStreamOpener
import text.StringTable
import usecase.CreatePlayerHelperUseCase
import util.StringDecoder

/**
 * The three assisted values are supplied per screen through AssistedFactory, and the rest are
 * injected. The base class receives a lambda that turns each state into its snapshot with
 * toSnapshot.
 */
class TemplateImportPreviewViewModel @AssistedInject constructor(
    @Assisted private val projectHolder: ProjectStore,
    @Assisted private val projectPackageId: String,
    @Assisted private val origin: ImportPreviewState,
    private val createPlayerHelperUseCase: CreatePlayerHelperUseCase,
    private val newFeatureManager: FeatureUsage,
    private val eventLogger: EventListener,
) : BaseViewModel2<ImportPreviewState2, ConverterType, ImportPreviewAction>({ state -> state.toSnapshot() }) {
    // Dagger implements this factory; it is the only way the per-screen project, package id and
    // origin reach the constructor.
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            projectHolder: ProjectStore,
            projectPackageId: String,
            origin: ImportPreviewState,
        ): TemplateImportPreviewViewModel
    }

    companion object Factory {
        /**
         * Wraps the assisted factory so ViewModelProvider can build this view model with the three
         * per-screen values already bound.
         */
        fun createFactory(
            assistedFactory: AssistedFactory,
            projectHolder: ProjectStore,
            projectPackageId: String,
            origin: ImportPreviewState,
        ): ViewModelProvider.Factory = ViewModelFactoryImpl(assistedFactory, projectHolder, projectPackageId, origin)
    }

    private class ViewModelFactoryImpl(
        private val assistedFactory: AssistedFactory,
        private val projectHolder: ProjectStore,
        private val projectPackageId: String,
        private val origin: ImportPreviewState,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so any requested class receives this view model, and the cast to
         * T is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(
                projectHolder = projectHolder,
                projectPackageId = projectPackageId,
                origin = origin,
            ) as T
        }
    }

    // Bound to the live project scene holder, so it plays the project as it is being edited.
    private val player = createPlayerHelperUseCase(
        projectHolder.sceneHolder,
        StringDecoder.decode(130, ""),
    )
    // Taken once at construction, so the scene type in logged events and the media paths,
    // durations and minimum in-times used by cycleCropMode, replaceMedia and validateNewMedia come
    // from this copy.
    private val rootScene: Scene =
        projectHolder.sceneHolder.rootScene.copy()
    // Read from the holder on every access rather than cached, so each edit starts from the
    // holder's current scene.
    private val projectScene: Scene
        get() {
            return projectHolder.sceneHolder.rootScene
        }

    // Logs the close event only when asked to, then tears down the trim session and refreshes the
    // main player.
    fun closeSession(shouldLogClosing: Boolean = true) {
        if (shouldLogClosing) {
            eventLogger
                .onEvent(
                    AdEvent.TemplateParams(
                        projectPackageId,
                        projectHolder.sceneFile.toString(),
                        rootScene.type,
                        origin,
                    ))
        }
        // The trim player is paused before release, and the step is skipped when there is no state
        // or no trim session.
        currentState()?.trimState?.player?.let { trimPlayer ->
            trimPlayer.pause()
            trimPlayer.release()
        }
        // Clearing trimState means later pauseAllPlayers or onCleared calls no longer reach the
        // released trim player.
        setState(currentState()?.copy(trimmingUri = null, trimState = null))
        player.refresh()
    }

    // Asks the project store for a delayed save, passing false.
    private fun closeProject() {
        projectHolder.postDelayedSave(false)
    }

    // The Close action is sent before the players are torn down.
    fun closeEditor(shouldLogClosing: Boolean = true) {
        sendAction(ImportPreviewAction.Close)
        closeSession(shouldLogClosing)
    }

    // Returns null when there is no state or no selection; a stored index outside projectMedia
    // throws.
    private fun getSelectedItem(): PreviewMedia? {
        return currentState()?.let {
            it.selectedMediaIndex?.let { selectedIndex ->
                it.projectMedia[selectedIndex]
            }
        }
    }

    // Counts replaced items as those whose uri differs from originalUri; with 5 items of which 2
    // were replaced, the event carries 5 and 2. Playback on the highlight player is then stopped.
    fun logChangedItems() {
        currentState()?.let {
            val changedItems = it.projectMedia.count { media ->
                media.uri != media.originalUri
            }
            eventLogger.onEvent(
                AdEvent.CountedProject(
                    projectPackageId,
                    projectHolder.sceneFile.toString(),
                    rootScene.type,
                    it.projectMedia.size,
                    changedItems,
                    origin
                )
            )
            it.player.player.stop()
        }
    }

    // A ReadyState origin always gives Next; otherwise Retry is sent while the confirmation flag
    // is still set, and Cancel once it is cleared. With no state nothing is sent.
    fun updateViewState() {
        sendAction(
            currentState()?.let {
                when {
                    origin is ImportPreviewState.ReadyState -> ImportPreviewAction.Next
                    it.showNextConfirmationDialog -> ImportPreviewAction.Retry
                    else -> ImportPreviewAction.Cancel
                }
            } ?: return
        )
    }

    // Reload is sent only for a non-ReadyState origin while the replace tooltip flag is set; every
    // other case with a state sends Dismiss.
    fun updateEditState() {
        sendAction(
            currentState()?.let {
                when {
                    origin !is ImportPreviewState.ReadyState && it.showReplaceMediaTooltip -> ImportPreviewAction.Reload
                    else -> ImportPreviewAction.Dismiss
                }
            } ?: return
        )
    }

    // Same counting as logChangedItems, but it logs a different event and also requests the
    // delayed project save after stopping playback.
    fun logSelectionSummary() {
        currentState()?.let {
            val changedItems = it.projectMedia.count { media ->
                media.uri != media.originalUri
            }
            eventLogger.onEvent(
                AdEvent.ProjectPackageParams(
                    projectPackageId,
                    projectHolder.sceneFile.toString(),
                    rootScene.type,
                    it.projectMedia.size,
                    changedItems,
                    origin
                )
            )
            it.player.player.stop()
            closeProject()
        }
    }

    fun dismiss() {
        closeEditor()
    }

    // Each player is paused first and then moved with jumpToFrameSafely; the trim player is
    // handled only when a trim session exists.
    fun pauseAllPlayers() {
        player.pause()
        player.jumpToFrameSafely()
        currentState()?.trimState?.player?.pause()
        currentState()?.trimState?.player?.jumpToFrameSafely()
    }

    fun pausePlayback() {
        player.pause()
        currentState()?.trimState?.player?.pause()
    }

    // Marks the crop-mode feature as used and hides its tooltip.
    fun enableFeature() {
        newFeatureManager.markFeatureUsed(NewFeatureFlags.CROP_MODE)
        setState(currentState()?.copy(showCropTooltip = false))
    }

    // Builds a standalone one-element scene around the picked clip and a player for it, stores
    // both as the trim session and asks the screen to save. It returns without logging anything
    // else when the clip's media info cannot be read.
    fun importMedia(
        usageLengthMillis: Long,
        mediaLengthMillis: Long,
        context: Context,
        trimmingUri: Uri,
    ) {
        eventLogger.onEvent(
            AdEvent.TemplateAltParams(
                projectPackageId,
                projectHolder.sceneFile.toString(),
                rootScene.type,
                origin
            )
        )
        val mediaInfo = UriStreamOpener(context).mediaUriInfoOf(trimmingUri, projectScene) ?: return
        val mediaWidth = mediaInfo.width
        val mediaHeight = mediaInfo.height
        // Media rotated by 90 or 270 degrees gets a scene with swapped dimensions
        val (sceneWidth, sceneHeight) = when {
            // With orientation 90 the check gives 90 % 90 = 0 and 90 % 180 = 90, so a 1920x1080
            // clip gets a 1080x1920 scene; 0 and 180 keep 1920x1080.
            mediaInfo.orientation % 90 == 0 && mediaInfo.orientation % 180 != 0 ->
                mediaInfo.height to mediaInfo.width

            else ->
                mediaInfo.width to mediaInfo.height
        }
        // Export size equals scene size, so the trim scene renders at the clip's oriented pixel
        // size.
        val trimScene = Scene(
            width = sceneWidth,
            height = sceneHeight,
            exportWidth = sceneWidth,
            exportHeight = sceneHeight,
        )
        val camera = makeDefaultCamera(trimScene)
        // The camera is stretched to the clip length before fitting, and the fitted transform is
        // then turned by the clip's orientation.
        val baseTransform = rotatedBy(
            fitElementTransform(trimScene, camera.copy(endTime = mediaLengthMillis.toInt())),
            mediaInfo.orientation
        )
        // Its single parameter is the half-size vector of the unrotated media, for example (960,
        // 540) for a 1920x1080 clip.
        val trimmedShape = LiveShapeRef(
            StringDecoder.decode(187, ""),
            mapOf(
                StringDecoder.decode(1073, "") to
                    KeyableUserParameterValue(Vector2D(mediaWidth / 2f, mediaHeight / 2f))
            )
        )
        // The element runs from 0 to the clip length, and its rectangle is centred on the origin
        // and spans the media's unrotated width and height, matching the half-size parameter
        // above.
        val trimmedElement = ShapeElement(
            baseTransform,
            0,
            mediaLengthMillis.toInt(),
            rectangleSpline(
                -mediaWidth / 2f, -mediaHeight / 2f,
                mediaWidth / 2f, mediaHeight / 2f
            ).toCompound(),
            videoUri = trimmingUri,
            fillType = FillType.MEDIA,
            shapeAndParams = trimmedShape,
        )
        // Held apart from the project holder, so trimming never edits the project scene.
        val tempImportHolder = SceneHolder(
            trimScene.copy(
                elements = listOf(trimmedElement)
            )
        )
        // A second player driven by the temporary holder rather than the project.
        val tempImportPlayer = createPlayerHelperUseCase(
            tempImportHolder,
            StringDecoder.decode(3, ""),
        )
        // The trim session is stored only when a state exists, but Save is sent either way.
        currentState()?.let {
            setState(
                it.copy(
                    trimmingUri = trimmingUri,
                    trimState = TrimTimelineController(usageLengthMillis, tempImportPlayer)
                ))
        }
        sendAction(ImportPreviewAction.Save)
    }

    // Moves the selected item to the next crop mode in both the scene and the media list.
    fun cycleCropMode() {
        val selectedMedia = getSelectedItem() ?: return
        val uri = selectedMedia.originalUri
        val newCropMode = selectedMedia.cropMode.nextTextureCropMode()

        // A null result and an empty set are treated alike and both end in the exception below.
        val paths = getMediaElementPaths(rootScene, uri) ?: emptySet()

        if (paths.isEmpty()) throw IllegalStateException(StringDecoder.decode(-3, "").toString())

        // The paths found in the construction-time copy are applied to the current project scene.
        val updatedScene = applyCropMode(
            projectScene,
            emptyList(),
            paths,
            newCropMode,
        )

        // A null result leaves both the scene and the state unchanged.
        projectHolder.sceneHolder.scene = updatedScene ?: return

        currentState()?.let {
            it.selectedMediaIndex?.let { selectedIndex ->
                setState(
                    it.copy(
                        projectMedia = it.projectMedia.withCropMode(selectedIndex, newCropMode) ?: it.projectMedia
                    )
                )
            }
        }
    }

    // The first item is selected when any media exist, and the highlight player is pointed at its
    // original uri; with no media the selection stays null.
    override fun onInitialState() {
        val projectMedia = projectScene.collectMediaItems()
        val selectedMediaIndex = 0.takeIf { projectMedia.isNotEmpty() }
        val player = HighlightTimelineController(this.player).apply {
            selectedMediaIndex?.let { index ->
                applyProject(projectHolder, projectMedia[index].originalUri)
            }
        }

        val cropTooltipFlag = newFeatureManager.isFeatureNew(NewFeatureFlags.CROP_MODE)
        val replaceTooltipFlag = newFeatureManager.isFeatureNew(NewFeatureFlags.REPLACE_MEDIA)

        // The replace tooltip's newness is read before it is marked used, so this state still
        // shows it.
        if (replaceTooltipFlag) newFeatureManager.markFeatureUsed(NewFeatureFlags.REPLACE_MEDIA)

        setState(
            ImportPreviewState2(
                projectMedia = projectMedia,
                selectedMediaIndex = selectedMediaIndex,
                player = player,
                showCropTooltip = cropTooltipFlag,
                showReplaceMediaTooltip = replaceTooltipFlag,
                showNextConfirmationDialog = true,
            )
        )
    }

    // Marks the media-replaced feature as used and hides its tooltip.
    fun markFeatureDismissed() {
        newFeatureManager.markFeatureUsed(NewFeatureFlags.MEDIA_REPLACED)
        setState(currentState()?.copy(showReplacedTooltip = false))
    }

    // Compares a candidate video's duration with the selected item's original duration. It returns
    // Untrimmed when there is no selection, no original uri, unreadable media or a non-video.
    fun validateNewMedia(context: Context, newUri: Uri): TrimState {
        var trimState: TrimState = TrimState.Untrimmed
        val targetMedia = getSelectedItem() ?: return trimState
        val uri = targetMedia.originalUri ?: return trimState
        val mediaInfo = UriStreamOpener(context).mediaUriInfoOf(newUri, projectScene)
            ?: return trimState
        val mediaInfotype = mediaInfo.resolveMediaType()

        if (mediaInfotype != MediaType.VIDEO) return trimState
        val uriDuration = rootScene.mediaDurationOf(uri)
        val allowedThreshold = 300L
        val minimumThreshold = 600L
        val newUriDuration = mediaInfo.duration.toLong()

        // With an original of 10000, a new 9600 gives Trimmed because 9700 > 9600, 10500 gives
        // Untrimmed, and 10700 gives TrimRange(10000, 10700) because 10600 < 10700.
        if (uriDuration - allowedThreshold > newUriDuration) {
            trimState = TrimState.Trimmed
        } else if (uriDuration + minimumThreshold < newUriDuration) {
            trimState = TrimState.TrimRange(
                uriDuration,
                newUriDuration
            )
        }
        return trimState
    }

    // Pauses and releases both players, but it does not clear trimState.
    override fun onCleared() {
        player.pause()
        player.release()
        currentState()?.trimState?.player?.pause()
        currentState()?.trimState?.player?.release()
    }

    fun selectItem(index: Int) {
        val state = currentState()
        // The replace tooltip is switched on and the confirmation flag off when the tooltip is
        // off, or while the confirmation is still pending.
        if ((state != null && !state.showReplaceMediaTooltip) || currentState()?.showNextConfirmationDialog == true) {
            setState(currentState()?.copy(showReplaceMediaTooltip = true, showNextConfirmationDialog = false))
        }
        if (currentState()?.showCropTooltip == true) {
            enableFeature()
        }
        // Tapping the item that is already selected asks for its replacement; tapping another item
        // moves the selection. An index outside projectMedia throws.
        if (currentState()?.selectedMediaIndex == index) {
            currentState()?.let { current ->
                eventLogger
                    .onEvent(
                        AdEvent.TypedMediaProject(
                            projectPackageId,
                            projectHolder.sceneFile.toString(),
                            rootScene.type,
                            current.projectMedia[index].type,
                            origin
                        )
                    )
            }
            sendAction(ImportPreviewAction.ReplaceSelected)
        } else {
            sendAction(ImportPreviewAction.SelectionChanged)
            currentState()?.let { current ->
                eventLogger
                    .onEvent(
                        AdEvent.OriginalTypeProject(
                            projectPackageId,
                            projectHolder.sceneFile.toString(),
                            rootScene.type,
                            current.projectMedia[index].type,
                            origin
                        )
                    )
                // The highlight player follows the newly selected item's original uri before the
                // index is stored.
                current.player.applyProject(projectHolder, current.projectMedia[index].originalUri)
            }
            setState(currentState()?.copy(selectedMediaIndex = index))
        }
    }

    // Replaces the selected item with the clip being trimmed, using the trim session's usage
    // length as the in-time (0 with no session). It then closes without logging the close event.
    fun reloadCurrentMedia(context: Context) {
        currentState()?.let { currentMedia ->
            currentMedia.trimmingUri?.let { uri ->
                replaceMedia(
                    context = context,
                    newUri = uri,
                    inTime = currentMedia.trimState?.usageLengthMillis ?: 0L,
                )
            }
        }
        closeEditor(false)
    }

    // Swaps the selected item's media for newUri. It throws when the item has no element paths or
    // newUri's media info can't be read, and it returns quietly when the timing update gives no
    // scene.
    fun replaceMedia(
        context: Context,
        newUri: Uri,
        inTime: Long = 0L
    ) {
        val selectedMedia = getSelectedItem() ?: return
        val uri = selectedMedia.originalUri
        val currentScene = projectScene
        val paths = getMediaElementPaths(rootScene, uri) ?: emptySet()
        if (paths.isEmpty()) {
            throw IllegalStateException(StringTable.decode("", 8).toString())
        }
        val streamOpener = UriStreamOpener(context)
        val mediaInfo = streamOpener.mediaUriInfoOf(newUri, currentScene)
            ?: throw IllegalStateException("${StringTable.decode("", 42)}$newUri")
        // The in-time is limited by the minimum in-time and the duration that the
        // construction-time copy holds for the original uri.
        val updatedScene = applyMediaTiming(
            currentScene,
            emptyList(),
            paths,
            mediaInfo,
            inTime,
            minInTimeForMedia(rootScene, uri),
            rootScene.mediaDurationOf(uri),
            streamOpener,
        )

        projectHolder.sceneHolder.scene = updatedScene ?: return

        currentState()?.let {
            // The media list is remapped against the updated scene, and the replaced tooltip is
            // shown only while that feature is still new.
            setState(
                it.copy(
                    projectMedia = it.projectMedia.remapMediaUris(updatedScene!!, rootScene),
                    showReplacedTooltip = newFeatureManager.isFeatureNew(NewFeatureFlags.MEDIA_REPLACED)
                )
            )
        }

        // Logged only after the scene is updated, so replacements that fail or return early are
        // not logged.
        eventLogger.onEvent(
            AdEvent.ReplacedMediaProject(
                projectPackageId,
                projectHolder.sceneFile.toString(),
                rootScene.type,
                selectedMedia.type,
                mediaInfo.resolveMediaType()!!,
                origin
            )
        )
    }

    /** Lets the players go when the screen closes (the screen makes this view model itself, so it is never cleared). */
    fun releasePlayers() = onCleared()
}
