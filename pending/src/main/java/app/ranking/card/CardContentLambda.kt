package app.ranking.card

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import creator.profile.RankingEntry
import creator.profile.SocialAccount
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Recompose block that calls the section again with its captured arguments.
internal class CardContentLambda(
    private val rankingEntry: RankingEntry,
    private val onAccountClick: (SocialAccount) -> Unit,
    private val onPositionChange: (CardPosition) -> Unit,
    private val changed: Int,
) : Lambda<Unit>(
    arity = 2
),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, otpParser: Int) {
        CreatorRankingStatus.Container(
            rankingEntry = rankingEntry,
            onAccountClick = onAccountClick,
            onPositionChange = onPositionChange,
            composer,
            // bit 0 forces the call to recompose
            updateChangedFlags(changed or 1),
        )
    }
}
