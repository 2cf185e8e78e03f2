/*
 * Produces the ranking card's state: on start it reads the settings once and shows Empty when
 * ranking is disabled or on standby; otherwise it combines the isPro flow with the ranking data
 * flow and passes each derived state to setState.
 */
package com.prinovo.app.motion.ranking.ui.card

import androidx.lifecycle.viewModelScope
import com.prinovo.account.LicenseManager
import creator.profile.RankingEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.ranking.data.RankingDataProvider
import app.settings2.OracleResultHandler
import viewmodel.BaseViewModel

class CreatorRankingCardViewModel(
    private val iapManager: LicenseManager,
    private val getAlightSettingsUseCase: OracleResultHandler,
    private val getCurrentCreatorRankingDataUseCase: RankingDataProvider
): BaseViewModel<CardViewState, Any>() {

    private fun getViewStateFlow(): Flow<CardViewState> {
        return combine(
            iapManager.isPro,
            getCurrentCreatorRankingDataUseCase.getRankingData()
        ) { signedIn: Boolean,
            rankingData: RankingEntry? ->
            when {
                // While isPro emits false the state stays Loading, whatever the ranking data
                // holds.
                !signedIn -> CardViewState.Loading
                // Only a non-null, accepted entry gives Loaded; a null entry falls through to
                // Blacklisted(false).
                rankingData != null && rankingData.isAccepted -> CardViewState.Loaded(rankingData)
                else -> CardViewState.Blacklisted(rankingData?.isBlacklisted ?: false)
            }
        }
    }

    override fun onInitialState() {
        // Show nothing while creator ranking is disabled or on standby
        val settings = getAlightSettingsUseCase()
        // Null settings skip this gate, so the flow is still collected.
        if (settings != null && (!settings.creatorRankingEnabled
            || settings.creatorRankingStandby)
        ) {
            setState(CardViewState.Empty)
            return
        }

        viewModelScope.launch {
            getViewStateFlow().run {
                // collectLatest cancels an unfinished handler when a newer state arrives.
                collectLatest { viewState ->
                    setState(viewState)
                }
            }
        }
    }
}
