/*
 * Adapts a MyAccountActivity into a retry callback: it reports AdEvent.Retry to navigationHandler,
 * then asks the account view model, reached through MyAccountActivity.accountViewModel, to
 * refresh.
 */
package com.prinovo.app.motion.activities


import app.export2.EventListener
import app.export2.AdEvent
internal class RefreshCardsLambda(private val activity: MyAccountActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            refreshCards()
        } catch (e: CreatorProgramCardViewIOException) {
        }
    }

    fun refreshCards() {
        val retry: AdEvent?;
        val navigationHandler: EventListener?;
        if (Integer.parseInt("0") != 0) {
            navigationHandler = null;
            retry = null;
        } else {
            navigationHandler = activity.navigationHandler;
            retry = AdEvent.Retry;
        }
        // Reporting happens before refresh, so an exception from onEvent leaves the model
        // unrefreshed.
        navigationHandler!!.onEvent(retry!!);
        MyAccountActivity.accountViewModel(activity).refresh();
    }
}
