/*
 * Adapts a MyAccountActivity into a callback that reports AdEvent.DismissedState to eventListener
 * and then starts QAsActivity with QAsSource.RANKING, swallowing
 * CreatorRankingCardViewIOException.
 */
package com.prinovo.app.motion.activities


import app.export2.EventListener
import app.export2.AdEvent
import com.prinovo.app.motion.activities.creatorprogram.qas.ui.QAsActivity
import app.qa.QAsSource

internal class OpenQAsRankingLambda(private val activity: MyAccountActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            openQAsRanking()
        } catch (e: CreatorRankingCardViewIOException) {
        }
    }

    fun openQAsRanking() {
        val launcher: QAsActivity.Companion?;
        val dismissedState: AdEvent.DismissedState?;
        val navigationHandler: EventListener?;
        // parseInt("0") gives 0, so the else branch assigns all three values before the !!
        // dereferences below.
        if (Integer.parseInt("0") != 0) {
            launcher = null;
            navigationHandler = null;
            dismissedState = null;
        } else {
            navigationHandler = activity.eventListener;
            dismissedState = AdEvent.DismissedState;
            launcher = QAsActivity.Companion;
        }
        navigationHandler!!.onEvent(dismissedState!!);
        // The event carries no source; RANKING appears only in the start call.
        launcher!!.start(activity, QAsSource.RANKING);
    }
}
