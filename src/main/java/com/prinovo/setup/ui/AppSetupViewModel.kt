/*
 * Runs app initialization when the initial state is requested and turns its Either result into UI
 * output. Success sends a Finished event, while failure becomes an Error or Warning state
 * depending on severity. The state stays Empty until the initializer returns.
 */
package com.prinovo.setup.ui

import androidx.lifecycle.viewModelScope
import errors.Result2
import functional.Either
import initialization.Initializer
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class AppSetupViewModel(private val setupAppUseCase: Initializer) : BaseViewModel<AppSetupViewState, AppSetupEvent>() {

    override fun onInitialState() {
        viewModelScope.launch {
            setState(AppSetupViewState.Empty)
            val result = setupAppUseCase()
            if (result is Either.Right<Unit>) {
                notifyCompleted(result.value)
            }
            if (result is Either.Left<Result2>) {
                handleResult(result.value)
            }
        }
    }

    /**
     * Only FATAL severity maps to Error; every other severity yields Warning.
     */
    private fun handleResult(error: Result2) = setState(
        when (error.severity) {
            Result2.ErrorSeverity.FATAL -> AppSetupViewState.Error
            else -> AppSetupViewState.Warning
        }
    )

    private fun notifyCompleted(unit: Unit) = sendAction(AppSetupEvent.Finished)

}
