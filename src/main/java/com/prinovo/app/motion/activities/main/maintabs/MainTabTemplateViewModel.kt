/*
 * Backs the template tab: on creation it loads the stored sort order, two feature flags and the
 * first premade category's items into a MainTabTemplateState. The other methods change that state
 * through currentState() and setState(), or send one-off TemplateListEvent actions. An import
 * moves from progress 0, through the progress callbacks, to either showImportResult or
 * finishImport, which both clear the progress value first.
 */
package com.prinovo.app.motion.activities.main.maintabs


import app.export2.AdEvent
import app.export2.EventListener
import analytics.TemplatePickerEvent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel2
import functional.Either
import functional.valueOrNull
import app.importer.XmlImportUseCase
import app.bundle.ImportSource
import kotlinx.coroutines.launch
import app.premade.categories.GetPremadeCategoriesUseCase
import app.button.SortOption
import app.settings2.OracleResultHandler
import sortorder.SortOrderGetter
import sortorder.SortOrderSetter
import templates.MainTabTemplateState
import text.StringTable
import util.StringDecoder

/**
 * The base class is given stateMapper, which turns the internal MainTabTemplateState into the
 * TemplateListState it exposes, using toTabState().
 */
class MainTabTemplateViewModel(
    private val importTemplateUseCase: XmlImportUseCase,
    private val getProjectListSortOrderUseCase: SortOrderGetter,
    private val setProjectListSortOrderUseCase: SortOrderSetter,
    private val getPremadeCategoriesUseCase: GetPremadeCategoriesUseCase,
    private val eventLogger: EventListener,
    private val getAlightSettingsUseCase: OracleResultHandler,
) : BaseViewModel2<MainTabTemplateState, TemplateListState, TemplateListEvent>(
    stateMapper = { it.toTabState() }
) {
    // Reads the stored sort order and calls setState only when it differs from the one already
    // held.
    fun syncSortOption() {
        val sortOption = getProjectListSortOrderUseCase()
        if (currentState()?.sortOption != sortOption) {
            setState(currentState()?.copy(sortOption = sortOption))
        }
    }

    // Logs the picker dismissal, then sends Dismissed for the UI to handle.
    fun onPresetClicked() {
        eventLogger.onEvent(TemplatePickerEvent.OnDismiss)
        sendAction(TemplateListEvent.Dismissed)
    }

    // A null uri ends at once without touching progress. Otherwise progress starts at 0 and type
    // picks single-template or zip import, passing updateProgress as the progress callback. A type
    // that matches neither branch ends as a failed single import.
    fun importFromUri(uri: Uri?, type: String?) {
        eventLogger.onEvent(TemplatePickerEvent.OnImport)
        if (uri == null) {
            finishImport()
            return
        }

        updateProgress(0)
        when (type) {
            // Imports a single template and reports its id
            StringDecoder.decode(78, StringDecoder.seed().let { key -> if (key * 5 % key != 0) StringTable.decode("", 115) else "" }),
            StringDecoder.decode(6, StringDecoder.seed().let { key -> if (key * 2 % key == 0) "" else StringTable.decode("", 124) }) -> viewModelScope.launch {
                // Right carries the new project's id. Left ends through finishImport with
                // isSingleImport left at true.
                when (val result = importTemplateUseCase.importXml(uri, ::updateProgress)) {
                    is Either.Right -> showImportResult(id = result.value)
                    is Either.Left -> finishImport()
                }
            }

            // Imports several templates and reports the success and failure counts
            StringDecoder.decode(4, StringDecoder.seed().let { key -> if (key * 4 % key == 0) "" else StringTable.decode("", 62) }) -> viewModelScope.launch {
                // Right carries a Pair of success and failure counts.
                when (val result = importTemplateUseCase.importXmlsInZip(uri, ::updateProgress)) {
                    is Either.Right -> showImportResult(importTemplateSuccessAndFailCount = result.value)
                    is Either.Left -> finishImport(isSingleImport = false)
                }
            }

            else -> finishImport()
        }
    }

    // The stored order is written only when it changes, but the state is set every time, so it
    // follows the option even when the stored value already matched.
    fun setSortOption(option: SortOption) {
        if (getProjectListSortOrderUseCase() != option) {
            setProjectListSortOrderUseCase(option)
        }
        setState(currentState()?.copy(sortOption = option))
    }

    override fun onCleared() = Unit

    // Public so it can be passed as the import callback. Each reported value replaces
    // progressDialogValue.
    fun updateProgress(progressDialogValue: Int) {
        setState(currentState()?.copy(progressDialogValue = progressDialogValue))
    }

    // A null progressDialogValue means no progress value to show.
    private fun clearProgressDialog() {
        setState(currentState()?.copy(progressDialogValue = null))
    }

    // Used for a null uri, an unknown type and failed imports. It logs Resumed and sends
    // ImportStarted with the single or zip flag.
    private fun finishImport(isSingleImport: Boolean = true) {
        clearProgressDialog()
        eventLogger.onEvent(TemplatePickerEvent.Resumed)
        sendAction(TemplateListEvent.ImportStarted(isSingleImport))
    }

    // A single import passes only id, so the counts fall back to 1 to 0 and ImportCounts gets
    // total 1, success 1. A zip result of (3, 2) gives total 5, success 3. The event receives the
    // pair unchanged, which is null for a single import.
    private fun showImportResult(id: String? = null, importTemplateSuccessAndFailCount: Pair<Int, Int>? = null) {
        clearProgressDialog()
        val (successCount, failCount) = importTemplateSuccessAndFailCount ?: (1 to 0)
        eventLogger.onEvent(AdEvent.ImportCounts(successCount + failCount, successCount, ImportSource.Unknown))
        sendAction(
            TemplateListEvent.ImportFinished(
                projectId = id,
                importTemplateSuccessAndFailCount = importTemplateSuccessAndFailCount
            )
        )
    }

    // Settings are fetched once for each flag. Missing settings make a flag false. A failed load
    // or an empty category list leaves premadeContentItems empty, and only the first category's
    // items are kept.
    init {
        viewModelScope.launch {
            val sortOption = getProjectListSortOrderUseCase()
            val xmlImportEnabled = getAlightSettingsUseCase()?.xmlImportEnabled ?: false
            val mdtContentLibraryEnabled = getAlightSettingsUseCase()?.mdtContentLibraryEnabled ?: false
            val libraryItems = getPremadeCategoriesUseCase.loadCategories().valueOrNull()?.getOrNull(0)?.items ?: listOf()
            setState(
                MainTabTemplateState(
                    sortOption = sortOption,
                    xmlImportEnabled = xmlImportEnabled,
                    mdtContentLibraryEnabled = mdtContentLibraryEnabled,
                    premadeContentItems = libraryItems
                )
            )
        }
    }

    companion object
}
