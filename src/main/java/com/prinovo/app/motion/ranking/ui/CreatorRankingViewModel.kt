/*
 * Drives the creator ranking screen by merging the isPro flow of LicenseManager with the current
 * ranking data flow. On each merged emission it fetches the ranking list, reads the settings
 * result and sets a new CreatorRankingState, which the base class maps for display.
 */
package com.prinovo.app.motion.ranking.ui

import androidx.lifecycle.viewModelScope
import app.ranking.data.CreatorRankingFetcher
import app.ranking.data.RankingDataProvider
import app.ranking.ui.CreatorRankingState
import app.settings2.OracleResultHandler
import com.prinovo.account.LicenseManager
import functional.valueOrNull
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import creator.profile.RankingEntry as CurrentRankingData
import viewmodel.BaseViewModel2

class CreatorRankingViewModel(
    val getAlightSettingsUseCase: OracleResultHandler,
    val getCreatorRankingUseCase: CreatorRankingFetcher,
    val getCurrentCreatorRankingDataUseCase: RankingDataProvider,
    val iapManager: LicenseManager
) : BaseViewModel2<CreatorRankingState, CreatorRankingViewState, Any>({ it.toUiState() }) {

    // A failed ranking fetch gives an empty profile list, and a null settings result sets signedIn
    // to false.
    override fun onInitialState() {
        // combine emits only after both flows have emitted at least once, and viewModelScope
        // cancels the collection when the ViewModel is cleared.
        viewModelScope.launch {
            // Every combined emission re-fetches the ranking and pushes a fresh state.
            combine(
                iapManager.isPro,
                getCurrentCreatorRankingDataUseCase.rankingData
            ) { isCreatorRankingStandby: Boolean, currentRankingData: CurrentRankingData? ->
                setState(
                    CreatorRankingState(
                        creatorProfiles = getCreatorRankingUseCase.fetchRanking().valueOrNull().orEmpty(),
                        signedIn = getAlightSettingsUseCase()?.creatorRankingStandby ?: false,
                        standby = isCreatorRankingStandby,
                        currentCreatorRankingData = currentRankingData
                    )
                )
            }.collect()
        }
    }
}
