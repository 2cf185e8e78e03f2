/*
 * Turns an import request (a Uri plus a type tag) into either a single-template or a zip import
 * through the use case, and logs events along the way. Results are posted as ImportResult actions.
 * importFile checks its input and picks the path. Each path launches in viewModelScope, sets Idle,
 * awaits the use case, then logs and sends a range on Right or a notice on Left.
 */
package com.prinovo.importer.ui

import resources.strings.EncodedStrings
import app.export2.AdEvent
import app.export2.EventListener
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.bundle.ImportSource
import errors.Result2
import functional.Either
import app.importer.XmlImportUseCase
import kotlinx.coroutines.launch
import text.StringTable
import util.StringDecoder
import viewmodel.BaseViewModel

class ImportViewModel(
    private val importTemplateUseCase: XmlImportUseCase,
    private val eventLogger: EventListener,
) : BaseViewModel<ImportViewState, ImportResult>() {

    override fun onInitialState() {
        // Nothing to set up
    }

    /**
     * Completed2 is logged on every call, even rejected ones. A null uri or an unmatched type logs
     * Paused, sends a notice with true and launches nothing.
     */
    fun importFile(uri: Uri?, type: String?) {
        eventLogger.onEvent(AdEvent.Completed2)
        if (uri == null) {
            eventLogger.onEvent(AdEvent.Paused)
            sendAction(ImportResult.ImportNotice(StringDecoder.xorChars(123, ""), true))
            return
        }

        when (type) {
            // Two tags share the single-template path. A null type matches no branch and falls to
            // else.
            StringDecoder.xorChars(126, EncodedStrings.TYPE_KEY), StringDecoder.xorChars(14, "") -> {
                importTemplate(uri)
            }

            StringDecoder.xorChars(3, "") -> {
                importCollection(uri)
            }

            else -> {
                eventLogger.onEvent(AdEvent.Paused)
                sendAction(ImportResult.ImportNotice(StringDecoder.xorChars(3, ""), true))
            }
        }
    }

    private fun importTemplate(uri: Uri) {
        viewModelScope.launch {
            setState(ImportViewState.Idle)
            val result = importTemplateUseCase.importXml(uri)
            when(result) {
                is Either.Right -> {
                    eventLogger.onEvent(AdEvent.ImportCounts(1, 1, ImportSource.FILE))
                    sendAction(ImportResult.ImportRange(id = result.value, range = null))
                }
                is Either.Left -> {
                    eventLogger.onEvent(AdEvent.Paused)
                    // The error is assumed to be Result2. Any other type fails the cast inside the
                    // coroutine.
                    val template = result.error as Result2
                    sendAction(ImportResult.ImportNotice(template.message ?: StringTable.decode("", 5), true))
                }
            }
        }
    }

    private fun importCollection(uri: Uri) {
        viewModelScope.launch {
            setState(ImportViewState.Idle)
            val result = importTemplateUseCase.importXmlsInZip(uri)
            when (result) {
                is Either.Right -> {
                    // The pair gives imported and skipped counts. The logged total is their sum: 3
                    // imported and 2 skipped log ImportCounts(5, 3, FILE).
                    val (importedCount, skippedCount) = result.value
                    eventLogger.onEvent(
                        AdEvent.ImportCounts(
                            skippedCount + importedCount,
                            importedCount,
                            ImportSource.FILE
                        )
                    )
                    sendAction(ImportResult.ImportRange(id = null, range = result.value))
                }

                is Either.Left -> {
                    eventLogger.onEvent(AdEvent.Paused)
                    val template = result.error as Result2
                    // Unlike the single-template failure, this notice passes false.
                    sendAction(ImportResult.ImportNotice(template.message ?: StringDecoder.xorChars(73, ""), false))
                }
            }
        }
    }

    companion object
}
