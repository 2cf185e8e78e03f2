/*
 * Sets the card state from settings once at start. A disabled program gives Idle and standby gives
 * Pending. Otherwise the ViewModel keeps copying a combined flow of the pro flag and program data
 * into its state for as long as viewModelScope lives.
 */
package com.prinovo.app.motion.activities.creatorprogram.optin

import androidx.lifecycle.viewModelScope
import com.prinovo.account.LicenseManager
import usecase.CreatorProgramDataUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.settings2.OracleResultHandler
import viewmodel.BaseViewModel

class CreatorCardViewModel(
    private val iapManager: LicenseManager,
    private val getAlightSettingsUseCase: OracleResultHandler,
    private val getCreatorProgramDataUseCase: CreatorProgramDataUseCase
) : BaseViewModel<OptInState, Any>() {

    // Counts are only shown once the user is in and program data has arrived
    private val viewStateFlow
        get() = iapManager
            .isPro
            .combine(getCreatorProgramDataUseCase.observe()) { isAccepted, data ->
                if (isAccepted) {
                    // Example: isPro true with data holding 3 and 5 emits Counts(3, 5), while
                    // isPro true with null data emits Accepted.
                    if (data != null) {
                        OptInState.Counts(data.downloadDelayedCount, data.tokenDelayedCount)
                    } else {
                        OptInState.Accepted
                    }
                } else {
                    OptInState.Declined
                }
            }

    override fun onInitialState() {
        val alightSettings = getAlightSettingsUseCase.invoke()
        when {
            // "!= true" sends null settings as well as a false or null flag to Idle.
            alightSettings?.creatorProgramEnabled != true -> {
                setState(OptInState.Idle)
            }
            // Only reached when the program is enabled, so standby wins over live collection.
            alightSettings?.creatorProgramStandby == true -> {
                setState(OptInState.Pending)
            }
            else -> {
                viewModelScope.launch {
                    // collectLatest drops unfinished work from an older emission, so each new
                    // combined value replaces the state.
                    viewStateFlow.collectLatest { setState(it) }
                }
            }
        }
    }
}
