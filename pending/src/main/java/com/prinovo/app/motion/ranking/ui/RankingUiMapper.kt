package com.prinovo.app.motion.ranking.ui

import app.ranking.ui.CreatorRankingState

fun CreatorRankingState.toUiState() = CreatorRankingViewState.Loaded(
    state = creatorProfiles,
    currentRankingData = currentRankingData,
    signedIn = signedIn,
    standby = standby
)
