package com.prinovo.app.motion.activities

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.bundle.JoinRankingSource

internal class ToggleVisibilityLambda(private val activity: MyAccountActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        try {
            toggleVisibility(p1)
        } catch (e: CreatorRankingCardViewIOException) {
        }
    }

    fun toggleVisibility(confirmed: Boolean) {
        val joinRanking: AnalyticsEvent?;
        val navigationHandler: AnalyticsTracker?;
        val myAccountActivity: MyAccountActivity = activity;
        if (Integer.parseInt("0") != 0) {
            navigationHandler = null;
            joinRanking = null;
        } else {
            navigationHandler = myAccountActivity.navigationHandler;
            joinRanking = AnalyticsEvent.JoinRanking(JoinRankingSource.RANKING);
        }
        navigationHandler!!.onEvent(joinRanking!!);
        if (confirmed) {
            MyAccountActivity.refreshAccount(activity);
        } else {
            MyAccountActivity.accountViewModel(activity).cancel();
        }
    }
}
