/*
 * Wraps one card call, with its entry and four callbacks, as a composable function object, so
 * invoking it draws the card again with the same arguments it was built with.
 */
package app.ranking.card

import androidx.compose.runtime.Composable
import creator.profile.RankingEntry
import creator.profile.SocialAccount

// Recompose block that calls the card again with its captured arguments.
internal class CardActionLambda(
    private val rankingEntry: RankingEntry,
    private val onCardClick: () -> Unit,
    private val onAccountClick: (SocialAccount) -> Unit,
    private val onPositionChange: (CardPosition) -> Unit,
    private val onRetry: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every captured field passes through unchanged, and the wrapper adds no state or logic of
        // its own.
        CreatorRankingStatus.Card(
            rankingEntry = rankingEntry,
            onCardClick = onCardClick,
            onAccountClick = onAccountClick,
            onPositionChange = onPositionChange,
            onRetry = onRetry,
        )
    }
}
