/*
 * Immutable snapshot of ranking screen state: two flags, creator profiles, and a nullable current
 * ranking entry.
 */
package app.ranking.ui

import creator.profile.CreatorProfile
import creator.profile.RankingEntry

data class CreatorRankingState(
    val standby: Boolean,
    val signedIn: Boolean,
    val creatorProfiles: List<CreatorProfile>,
    val currentCreatorRankingData: RankingEntry?
)
