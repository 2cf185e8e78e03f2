/*
 * Pairs a ranking entry with the card's vertical position in the window as a value whose equality,
 * hash and text form all come from both fields.
 */
package app.ranking.card

import creator.profile.RankingEntry
import util.RandomUtils

class CardPosition(
    val creatorRankingData: RankingEntry,
    val cardVerticalPositionInWindow: Float
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardPosition) return false

        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike a plain ==
        // on floats.
        return creatorRankingData == other.creatorRankingData && java.lang.Float.compare(cardVerticalPositionInWindow, other.cardVerticalPositionInWindow) == 0
    }

    override fun hashCode(): Int {
        var result = creatorRankingData.hashCode()
        // Mixes both fields with the 31 multiplier, and Float.hashCode is bit-based, which matches
        // the compare rule in equals.
        result = 31 * result + cardVerticalPositionInWindow.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append(RandomUtils.xorChars(1131, ""))
            append(creatorRankingData)
            append(RandomUtils.xorChars(1449, ""))
            append(cardVerticalPositionInWindow)
            append(')')
        }
    }
}
