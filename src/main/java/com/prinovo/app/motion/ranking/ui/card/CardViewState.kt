/*
 * Four card states: nothing to show, loading, a blacklist flag, or a loaded ranking entry.
 */
package com.prinovo.app.motion.ranking.ui.card

import creator.profile.RankingEntry

sealed interface CardViewState {
    object Empty: CardViewState
    object Loading: CardViewState
    data class Blacklisted(val isBlacklisted: Boolean): CardViewState
    data class Loaded(val creatorRankingData: RankingEntry): CardViewState
}
