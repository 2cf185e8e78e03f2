/*
 * Pairs a creator profile with acceptance and blacklist flags and an optional rank.
 */
package creator.profile

data class RankingEntry(
    val isAccepted: Boolean,
    val isBlacklisted: Boolean,
    val profile: CreatorProfile,
    val ranking: Int?
)
