package com.prinovo.app.motion.activities

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import com.prinovo.app.motion.activities.main.MainActivity
import app.feed.ActivityResultRequest

internal class OpenMainActivityLambda(private val activity: MyAccountActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            openMainActivity()
        } catch (e: CreatorRankingCardViewIOException) {
        }
    }

    fun openMainActivity() {
        val mainActivity: MainActivity.Companion?;
        val ready2: AnalyticsEvent?;
        val navigationHandler: AnalyticsTracker?;
        if (Integer.parseInt("0") != 0) {
            mainActivity = null;
            navigationHandler = null;
            ready2 = null;
        } else {
            navigationHandler = activity.navigationHandler;
            ready2 = AnalyticsEvent.Ready2;
            mainActivity = MainActivity.Companion;
        }
        navigationHandler!!.onEvent(ready2!!);
        mainActivity!!.launch(activity, ActivityResultRequest.DEFAULT);
    }
}
