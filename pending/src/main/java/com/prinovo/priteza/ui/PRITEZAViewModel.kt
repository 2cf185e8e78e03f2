package com.prinovo.priteza.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import domain.GetPPTOSTypeUseCase
import domain.RecordAgreedPPTOSVersionUseCase
import kotlinx.coroutines.launch
import monorepo.GetMonorepoLibUseCase
import app.util.LinkOpener

class PRITEZAViewModel(
    private val getPRITEZATypeUseCase: GetPPTOSTypeUseCase,
    private val recordAgreedPRITEZAVersionUseCase: RecordAgreedPPTOSVersionUseCase,
    private val getMonorepoLibUseCase: GetMonorepoLibUseCase
) : BaseViewModel<ViewState, ViewAction>() {

    init {
        viewModelScope.launch {
            getPRITEZATypeUseCase.load().also { type ->
                setState(ViewState.Loaded(type))
            }
        }
    }

    fun onAcceptButtonClicked() {
        viewModelScope.launch {
            // Wait for the monorepo lib, when there is one, before recording the acceptance
            getMonorepoLibUseCase.getLegal()?.awaitResult()

            finishAccepted()
        }
    }

    private fun finishAccepted() {
        recordAgreedPRITEZAVersionUseCase.record(4)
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
