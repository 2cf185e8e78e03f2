/*
 * Drives the PRITEZA screen. On creation it fetches a PRITEZAType and publishes it as
 * ViewState.Loaded. An accept click first awaits the optional legal acknowledgement, then records
 * the agreement and emits ViewAction.Close. openUrl hands links to LinkOpener.
 */
package com.prinovo.priteza.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import app.priteza.usecases.GetPRITEZATypeUseCase
import app.priteza.usecases.RecordAgreedPRITEZAVersionUseCase
import kotlinx.coroutines.launch
import app.version.SupportLegalSource
import app.util.LinkOpener

class PRITEZAViewModel(
    private val getPRITEZATypeUseCase: GetPRITEZATypeUseCase,
    private val recordAgreedPRITEZAVersionUseCase: RecordAgreedPRITEZAVersionUseCase,
    private val getMonorepoLibUseCase: SupportLegalSource
) : BaseViewModel<ViewState, ViewAction>() {

    init {
        viewModelScope.launch {
            // State is set only after the suspend call returns; this class sets no state before
            // then.
            getPRITEZATypeUseCase.getPRITEZAType().also { type ->
                setState(ViewState.Loaded(type))
            }
        }
    }

    fun onAcceptButtonClicked() {
        viewModelScope.launch {
            // Wait for the monorepo lib, when there is one, before recording the acceptance
            getMonorepoLibUseCase.getLegal()?.acknowledgePrivacyNoticeAndAcceptTos()

            finishAccepted()
        }
    }

    /**
     * The agreement is recorded before Close is sent.
     */
    private fun finishAccepted() {
        recordAgreedPRITEZAVersionUseCase.recordAgreement(4)
        sendAction(ViewAction.Close)
    }

    fun openUrl(
        context: Context,
        url: String
    ) {
        LinkOpener.openUrl(context, url)
    }

    override fun onCleared() {
    }

    companion object {
    }
}
