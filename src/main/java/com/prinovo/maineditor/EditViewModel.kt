/*
 * Holds the editor's library screen state and turns user actions into one-shot ProjectSource
 * actions, with EditStateMapper turning each LibraryUiState into a PanelState for the base class.
 * The init coroutine reads the stored flags and sort order, then sets the first state. Until it
 * does, currentState() can be null, and every currentState()?.copy update then passes null to
 * setState. Several navigation actions are followed at once by EmptySource. Preset loading and
 * template import first check Either results and stop quietly on any non-Right value.
 */
package com.prinovo.maineditor

import androidx.lifecycle.viewModelScope
import app.bundle.ContentLocation
import app.export2.AdEvent
import app.bundle.categoryOf
import app.content.LinkCard

import app.export2.EventListener
import app.features.FeatureUsage
import app.features.NewFeatureFlags
import app.importer.SceneTemplateImporter
import app.motion.ui.BottomSheetCollection
import app.motion.ui.LibraryUiState
import app.motion.ui.PanelState
import app.motion.ui.toPanelState
import app.preset2.ElementFilter
import app.preset2.PresetApplier
import app.preset2.PresetResolver
import app.project.storage.ProjectElementLoader
import app.project.storage.ProjectSceneSource
import app.project.storage.SceneCounter
import app.projectupload.Initializer
import app.tasks.SuspendingAction
import app.tasks.SuspendingPredicate
import com.prinovo.app.motion.project.ProjectInfo
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SceneType
import com.prinovo.template.importpreview.ui.ImportPreviewState
import com.prinovo.widget.PresetOption
import errors.Result2
import functional.Either
import kotlinx.coroutines.launch
import sortorder.SortOrderGetter
import util.StringDecoder
import viewmodel.BaseViewModel2

/**
 * sortOrderGetter is not kept as a field; it is only read once inside the init coroutine.
 */
class EditViewModel(
    sortOrderGetter: SortOrderGetter,
    private val getSceneByProjectIdUseCase: ProjectSceneSource,
    private val getPresetSceneElementByProjectIdUseCase: ProjectElementLoader,
    private val createProjectFromTemplateUseCase: SceneTemplateImporter,
    private val countMediaUseCase: SceneCounter,
    private val isAddTemplateVisitedUseCase: SuspendingPredicate,
    private val setAddTemplateVisitedUseCase: SuspendingAction,
    private val applyStyleToLayersUseCase: PresetApplier,
    private val isAbleToSavePresetUseCase: ElementFilter,
    private val savePresetToFileUseCase: PresetResolver,
    private val newFeatureManager: FeatureUsage,
    private val eventLogger: EventListener
) : BaseViewModel2<LibraryUiState, PanelState, ProjectSource>(EditStateMapper) {

    init {
        // The visited flag, sort order and both new-feature flags are all read first, so the
        // screen gets a single complete state instead of several partial ones.
        viewModelScope.launch {
            val isAddTemplateVisited = isAddTemplateVisitedUseCase.evaluate()
            val sortOrder = sortOrderGetter()
            val areProjectsNew = newFeatureManager.isFeatureNew(NewFeatureFlags.PROJECTS)
            val isSavePresetNewTagVisible = newFeatureManager.isFeatureNew(NewFeatureFlags.SAVE_PRESET)
            setState(
                LibraryUiState(
                    addTemplateVisited = isAddTemplateVisited,
                    bottomSheetCollection = null,
                    sceneType = SceneType.ELEMENT,
                    sortOrder = sortOrder,
                    areProjectsNew = areProjectsNew,
                    popupMenuNewTagVisible = isSavePresetNewTagVisible
                )
            )
        }
    }

    override fun onCleared() {}

    fun showBottomSheet(bottomSheetCollection: BottomSheetCollection) {
        try {
            // The caught IOException is the nested RuntimeException subclass declared at the
            // bottom of this class, not java.io.IOException, so other exceptions still propagate.
            setState(currentState()?.copy(bottomSheetCollection = bottomSheetCollection))
        } catch (e: IOException) {
        }
    }

    fun setSceneType(sceneType: SceneType) {
        setState(currentState()?.copy(sceneType = sceneType))
    }

    /**
     * Before the first state is set, currentState() is null, and null == false evaluates to false.
     * The sheet therefore counts as not hidden until the visited flag has been loaded as false.
     */
    fun isBottomSheetHidden(): Boolean = currentState()?.addTemplateVisited == false

    fun onCloseRequested() {
        try {
            sendAction(ProjectSource.EmptySource)
        } catch (e: IOException) {
        }
    }

    fun showProjectOptions(projectId: String) {
        // The event is logged on every call, but the PROJECTS flag is marked used and cleared from
        // state only while areProjectsNew is still true, so that happens at most once per state.
        eventLogger.onEvent(EventListener.ProjectTarget2(projectId))
        val state = currentState()
        if (state?.areProjectsNew == true) {
            newFeatureManager.markFeatureUsed(NewFeatureFlags.PROJECTS)
            setState(currentState()?.copy(areProjectsNew = false))
        }
    }

    fun onCancel() {
        try {
            sendAction(ProjectSource.EmptySource)
        } catch (e: IOException) {
        }
    }

    fun onItemSelected(item: LinkCard) {
        // The click is logged with the NEW_TAB location before the link is sent.
        eventLogger.onEvent(AdEvent.ContentLocationParams(item.id, ContentLocation.NEW_TAB))
        sendAction(ProjectSource.UriLink(item.linkUri))
    }

    fun openProject(projectId: String) {
        eventLogger.onEvent(EventListener.ProjectId(projectId))
        // OPEN_PROJECT is marked used on every call, and the sheet is shown only after the event
        // is logged.
        newFeatureManager.markFeatureUsed(NewFeatureFlags.OPEN_PROJECT)
        showBottomSheet(BottomSheetCollection.OPEN_PROJECT)
    }

    fun onProjectClicked(projectId: String) {
        // EmptySource is sent right after the project id, so the last action left is the empty
        // one.
        sendAction(ProjectSource.ProjectId(projectId))
        sendAction(ProjectSource.EmptySource)
    }

    fun requestProjectDeletion(projectId: String) {
        eventLogger.onEvent(EventListener.ProjectRef5(projectId))
        showBottomSheet(BottomSheetCollection.DELETE_PROJECT)
    }

    fun canSavePreset(elementToMapTo: SceneElement?): Boolean =
        elementToMapTo != null && isAbleToSavePresetUseCase.matches(elementToMapTo)

    fun resetSceneType() {
        val state = currentState()
        // Nothing changes when no sheet is open. Closing a sheet also resets sceneType to ELEMENT,
        // which is the same default the init state uses.
        if (state?.bottomSheetCollection != null) {
            setState(currentState()?.copy(bottomSheetCollection = null, sceneType = SceneType.ELEMENT))
        }
    }

    fun savePreset(presetId: String, title: String) {
        savePresetToFileUseCase.createPresetById(presetId, title)
    }

    fun applyStyleToLayers(
        elements: List<SceneElement>,
        styleElement: SceneElement,
        optList: Set<PresetOption>,
        sceneHolder: SceneHolder
    ) {
        applyStyleToLayersUseCase.applyPresetToAll(elements, styleElement, optList, sceneHolder)
    }

    fun applyPresetToSelectedElement(
        projectId: String,
        presetId: String,
        selectedSceneElement: SceneElement,
        sceneHolder: SceneHolder
    ) {
        viewModelScope.launch {
            val loadedSceneElement = getPresetSceneElementByProjectIdUseCase.loadSceneElement(presetId).let {
                // A Left result, or a Right holding null, ends the coroutine. Then no preset is
                // applied, no event is logged and no NullSource is sent.
                if (it !is Either.Right) return@launch else it.value ?: return@launch
            }
            applyStyleToLayersUseCase.applyPreset(selectedSceneElement, presetId, loadedSceneElement, sceneHolder)
            eventLogger.onEvent(EventListener.PresetLayer(projectId, presetId, selectedSceneElement.categoryOf()))
            // NullSource is sent only after the preset has been applied and logged.
            sendAction(ProjectSource.NullSource)
        }
    }

    fun onNewTabAddTemplatesClicked() {
        viewModelScope.launch {
            // The visited flag is persisted before the state shows it, so the state never reports
            // it as visited before the write finishes.
            setAddTemplateVisitedUseCase.execute()
            setState(currentState()?.copy(addTemplateVisited = true))
        }
    }

    fun saveSceneElementAsPreset(projectId: String, scene: Scene, sceneElement: SceneElement, currentTime: Int, title: String): Either<Result2, String> {
        eventLogger.onEvent(EventListener.LayerRef(projectId, sceneElement.categoryOf()))
        val state = currentState()
        // Like showProjectOptions, this clears the new tag only the first time it is still shown.
        // The save result, Left or Right, is returned unchanged to the caller.
        if (state?.popupMenuNewTagVisible == true) {
            newFeatureManager.markFeatureUsed(NewFeatureFlags.SAVE_PRESET)
            setState(currentState()?.copy(popupMenuNewTagVisible = false))
        }
        return savePresetToFileUseCase.createPresetForElement(sceneElement, scene, currentTime, title)
    }

    fun importProjectTemplate(project: ProjectInfo.ProjectSummary) {
        // A template project without a link cannot be imported
        val deepLink = project.templateLink ?: throw IllegalArgumentException(StringDecoder.decode("", 16))

        // A failed scene load or a failed import returns without sending any action, so the caller
        // gets no signal.
        val resolution = getSceneByProjectIdUseCase.loadScene(project.id)
        if (resolution !is Either.Right) return

        val scene = resolution.value
        val createProjectResolution = createProjectFromTemplateUseCase.importTemplate(scene, project.id)
        if (createProjectResolution !is Either.Right) return

        val projectId = createProjectResolution.value
        val templateLink = Initializer.parseTemplateLink(deepLink)
        // If the link cannot be parsed, projectPath becomes an empty string instead of failing.
        val projectPath = templateLink?.projectPackageId ?: ""
        val layerNumber = countMediaUseCase.count(scene)
        // For example, a scene counted as 3 logs the event and sends ProjectIdentity, while a
        // count of 0 sends ProjectLocator with no event. Both paths then send EmptySource.
        if (layerNumber > 0) {
            eventLogger.onEvent(AdEvent.SingleCountProject(projectPath, projectId, scene.type, layerNumber, ImportPreviewState.ReadyState))
            sendAction(ProjectSource.ProjectIdentity(projectId, projectPath))
        } else {
            sendAction(ProjectSource.ProjectLocator(projectId, projectPath))
        }
        sendAction(ProjectSource.EmptySource)
    }

    fun onDialogDismissed() {
        try {
            sendAction(ProjectSource.EmptySource)
        } catch (e: IOException) {
        }
    }

    /**
     * This is passed to the base class constructor and maps each LibraryUiState to its PanelState.
     */
    private object EditStateMapper : Function1<LibraryUiState, PanelState> {
        override fun invoke(state: LibraryUiState): PanelState = state.toPanelState()
    }

    /**
     * This is the only exception type caught by the try blocks above.
     */
    class IOException : RuntimeException()

    class ApplyPresetException : RuntimeException()

    class OnNewTabException : RuntimeException()
}
