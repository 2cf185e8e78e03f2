/*
 * Copies four CreatorRankingState fields into a Loaded view state, the mapper
 * CreatorRankingViewModel hands to its base class.
 */
package com.prinovo.app.motion.ranking.ui

import app.ranking.ui.CreatorRankingState

fun CreatorRankingState.toUiState() = CreatorRankingViewState.Loaded(
    creatorProfiles = creatorProfiles,
    currentCreatorRankingData = currentCreatorRankingData,
    signedIn = signedIn,
    standby = standby
)
