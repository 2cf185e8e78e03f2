/*
 * Adapts a MyAccountActivity into a no-argument callback: invoking it reports AdEvent.Ready2 to
 * the activity's navigationHandler, then launches MainActivity at MainDestinations.HOME, dropping
 * any CreatorRankingCardViewIOException.
 */
package com.prinovo.app.motion.activities


import app.export2.EventListener
import app.export2.AdEvent
import com.prinovo.app.motion.activities.main.MainActivity
import app.feed.MainDestinations

internal class OpenMainActivityLambda(private val activity: MyAccountActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            openMainActivity()
        } catch (e: CreatorRankingCardViewIOException) {
        }
    }

    fun openMainActivity() {
        val mainActivity: MainActivity.Companion?;
        val ready2: AdEvent?;
        val navigationHandler: EventListener?;
        // Integer.parseInt("0") is 0, so the else branch always runs and the !! checks below find
        // non-null values.
        if (Integer.parseInt("0") != 0) {
            mainActivity = null;
            navigationHandler = null;
            ready2 = null;
        } else {
            navigationHandler = activity.navigationHandler;
            ready2 = AdEvent.Ready2;
            mainActivity = MainActivity.Companion;
        }
        navigationHandler!!.onEvent(ready2!!);
        mainActivity!!.launch(activity, MainDestinations.HOME);
    }
}
