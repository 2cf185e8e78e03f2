/*
 * Handles a yes/no answer for MyAccountActivity: every call first reports AdEvent.JoinRanking with
 * source RANKING to navigationHandler, then either refreshes the account or cancels through the
 * account view model.
 */
package com.prinovo.app.motion.activities


import app.export2.EventListener
import app.export2.AdEvent
import app.bundle.JoinRankingSource

internal class ToggleVisibilityLambda(private val activity: MyAccountActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        try {
            toggleVisibility(p1)
        } catch (e: CreatorRankingCardViewIOException) {
        }
    }

    fun toggleVisibility(confirmed: Boolean) {
        val joinRanking: AdEvent?;
        val navigationHandler: EventListener?;
        val myAccountActivity: MyAccountActivity = activity;
        if (Integer.parseInt("0") != 0) {
            navigationHandler = null;
            joinRanking = null;
        } else {
            navigationHandler = myAccountActivity.navigationHandler;
            joinRanking = AdEvent.JoinRanking(JoinRankingSource.RANKING);
        }
        navigationHandler!!.onEvent(joinRanking!!);
        // For example, toggleVisibility(true) calls MyAccountActivity.refreshAccount, while
        // toggleVisibility(false) calls accountViewModel(activity).cancel(); the event above is
        // sent in both cases.
        if (confirmed) {
            MyAccountActivity.refreshAccount(activity);
        } else {
            MyAccountActivity.accountViewModel(activity).cancel();
        }
    }
}
