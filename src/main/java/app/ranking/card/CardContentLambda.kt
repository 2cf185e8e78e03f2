/*
 * Holds an entry and two callbacks and, when invoked as a composable, draws the container again
 * with exactly those values.
 */
package app.ranking.card

import androidx.compose.runtime.Composable
import creator.profile.RankingEntry
import creator.profile.SocialAccount

// Recompose block that calls the section again with its captured arguments.
internal class CardContentLambda(
    private val rankingEntry: RankingEntry,
    private val onAccountClick: (SocialAccount) -> Unit,
    private val onPositionChange: (CardPosition) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // No card click or retry handler is captured, so the container gets only these three
        // arguments.
        CreatorRankingStatus.Container(
            rankingEntry = rankingEntry,
            onAccountClick = onAccountClick,
            onPositionChange = onPositionChange,
        )
    }
}
