/*
 * Ranking screen state; its only variant, Loaded, holds the profiles, an optional current ranking
 * entry, and signed-in and standby flags.
 */
package com.prinovo.app.motion.ranking.ui

import creator.profile.CreatorProfile
import creator.profile.RankingEntry

sealed class CreatorRankingViewState {

    data class Loaded(val creatorProfiles: List<CreatorProfile>,
                      val currentCreatorRankingData: RankingEntry?,
                      val signedIn: Boolean,
                      val standby: Boolean) : CreatorRankingViewState()

}
