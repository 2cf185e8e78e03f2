/*
 * Loads the QA list for one source type, given at creation, and exposes the result as QaState.
 * onInitialState fetches through QaProvider inside viewModelScope, while retry and refresh only
 * dispatch QaEvent.Load through BaseViewModel. The companion factory lets Dagger assisted
 * injection supply the nullable source type when the ViewModel is built.
 */
package com.prinovo.app.motion.activities.creatorprogram.qas.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import functional.Either
import kotlinx.coroutines.launch
import qa.QaProvider
import app.qa.QAsSource

class QasViewModel @AssistedInject constructor(
    @Assisted private val qaType: QAsSource?,
    private val getQAsUseCase: QaProvider
) : BaseViewModel<QaState, QaEvent>() {

    fun retry() {
        sendAction(QaEvent.Load)
    }

    override fun onInitialState() {
        // Without a source type nothing is fetched, and the state goes straight to Empty.
        if (qaType == null) {
            setState(QaState.Empty)
            return
        }
        viewModelScope.launch {
            // A successful but empty list also maps to Empty, so every Loaded built here has at
            // least one item.
            when (val response = getQAsUseCase.fetchQas(qaType)) {
                is Either.Right -> setState(
                    if (response.value.isEmpty()) QaState.Empty
                    else QaState.Loaded(qaType = qaType, qas = response.value)
                )
                // Any failure falls back to the empty state
                is Either.Left -> setState(QaState.Empty)
            }
        }
    }

    fun refresh() = sendAction(QaEvent.Load)

    companion object {
        // Pass the result to ViewModelProvider; each call builds a fresh factory that holds
        // qaType.
        fun create(assistedFactory: AssistedFactory, qaType: QAsSource?): ViewModelProvider.Factory {
            return QasViewModelFactory(assistedFactory, qaType)
        }

        private class QasViewModelFactory(
            private val assistedFactory: AssistedFactory,
            private val qaType: QAsSource?
        ) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return assistedFactory.create(qaType) as T
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(qaType: QAsSource?): QasViewModel
    }
}
