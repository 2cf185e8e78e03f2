package com.prinovo.app.motion.activities

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

internal class RefreshCardsLambda(private val activity: MyAccountActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            refreshCards()
        } catch (e: CreatorProgramCardViewIOException) {
        }
    }

    fun refreshCards() {
        val retry: AnalyticsEvent?;
        val navigationHandler: AnalyticsTracker?;
        if (Integer.parseInt("0") != 0) {
            navigationHandler = null;
            retry = null;
        } else {
            navigationHandler = activity.navigationHandler;
            retry = AnalyticsEvent.Retry;
        }
        navigationHandler!!.onEvent(retry!!);
        MyAccountActivity.accountViewModel(activity).refresh();
    }
}
