/*
 * Pushes each CardPosition given to invoke into MyAccountActivity.rankingLiveData via setValue,
 * dropping CreatorRankingCardViewIOException.
 */
package com.prinovo.app.motion.activities

import app.ranking.card.CardPosition

internal class SetRankingValueLambda(private val activity: MyAccountActivity) : Function1<CardPosition, Unit> {
    override fun invoke(p1: CardPosition) {
        try {
            setRankingValue(p1)
        } catch (e: CreatorRankingCardViewIOException) {
        }
    }

    /**
     * Unlike the neighbouring callbacks, no AdEvent is reported before the value is set.
     */
    fun setRankingValue(position: CardPosition) {
        MyAccountActivity.rankingLiveData(activity).setValue(position);
    }
}
