/*
 * Adapts a MyAccountActivity into a no-argument callback that reports AdEvent.NavigationLogic to
 * the activity's navigationHandler and then starts CreatorRewardListActivity from that activity.
 */
package com.prinovo.app.motion.activities


import app.export2.EventListener
import app.export2.AdEvent
import com.prinovo.app.motion.activities.creatorprogram.rewardlist.CreatorRewardListActivity

internal class OpenRewardListLambda(private val activity: MyAccountActivity) : Function0<Unit> {
    override fun invoke() {
        // A CreatorProgramCardViewIOException from openRewardList is caught and ignored, so invoke
        // returns normally.
        try {
            openRewardList()
        } catch (e: CreatorProgramCardViewIOException) {
        }
    }

    fun openRewardList() {
        val creatorRewardListActivity: CreatorRewardListActivity.Companion?;
        val navigationLogic: AdEvent?;
        val navigationHandler: EventListener?;
        if (Integer.parseInt("0") != 0) {
            creatorRewardListActivity = null;
            navigationHandler = null;
            navigationLogic = null;
        } else {
            navigationHandler = activity.navigationHandler;
            navigationLogic = AdEvent.NavigationLogic;
            creatorRewardListActivity = CreatorRewardListActivity.Companion;
        }
        // The event is sent first, so a failure while sending skips the start call.
        navigationHandler!!.onEvent(navigationLogic!!);
        creatorRewardListActivity!!.start(activity);
    }
}
