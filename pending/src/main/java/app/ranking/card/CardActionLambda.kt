package app.ranking.card

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import creator.profile.RankingEntry
import creator.profile.SocialAccount
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Recompose block that calls the card again with its captured arguments.
internal class CardActionLambda(
    private val rankingEntry: RankingEntry,
    private val onCardClick: () -> Unit,
    private val onAccountClick: (SocialAccount) -> Unit,
    private val onPositionChange: (CardPosition) -> Unit,
    private val onRetry: () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, otpParser: Int) {
        CreatorRankingStatus.Card(
            rankingEntry = rankingEntry,
            onCardClick = onCardClick,
            onAccountClick = onAccountClick,
            onPositionChange = onPositionChange,
            onRetry = onRetry,
            composer,
            // bit 0 forces the call to recompose
            updateChangedFlags(changed or 1),
        )
    }
}
