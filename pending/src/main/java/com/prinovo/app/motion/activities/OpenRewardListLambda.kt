package com.prinovo.app.motion.activities

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import com.prinovo.app.motion.activities.creatorprogram.rewardlist.CreatorRewardListActivity

internal class OpenRewardListLambda(private val activity: MyAccountActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            openRewardList()
        } catch (e: CreatorProgramCardViewIOException) {
        }
    }

    fun openRewardList() {
        val creatorRewardListActivity: CreatorRewardListActivity.Companion?;
        val navigationLogic: AnalyticsEvent?;
        val navigationHandler: AnalyticsTracker?;
        if (Integer.parseInt("0") != 0) {
            creatorRewardListActivity = null;
            navigationHandler = null;
            navigationLogic = null;
        } else {
            navigationHandler = activity.navigationHandler;
            navigationLogic = AnalyticsEvent.NavigationLogic;
            creatorRewardListActivity = CreatorRewardListActivity.Companion;
        }
        navigationHandler!!.onEvent(navigationLogic!!);
        creatorRewardListActivity!!.start(activity);
    }
}
