/*
 * Adapts a MyAccountActivity into a sign-in callback that reports AdEvent.SignInPrompted with
 * ConfirmAction.MY_ACCOUNT to eventListener, then calls startSignIn on the activity.
 */
package com.prinovo.app.motion.activities


import app.export2.EventListener
import app.export2.AdEvent
import app.signin.startSignIn
import app.bundle.ConfirmAction

internal class ShowRankingDialogLambda(private val activity: MyAccountActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            // Catches only CreatorRankingCardViewIOException; apart from that, the steps match
            // ShowDialogLambda.
            showRankingDialog()
        } catch (e: CreatorRankingCardViewIOException) {
        }
    }

    fun showRankingDialog() {
        val signInState: AdEvent?;
        val navigationHandler: EventListener?;
        val myAccountActivity: MyAccountActivity?;
        // The condition is false because parseInt("0") returns 0, so the locals take the
        // activity's values.
        if (Integer.parseInt("0") != 0) {
            myAccountActivity = null;
            navigationHandler = null;
            signInState = null;
        } else {
            myAccountActivity = activity;
            navigationHandler = myAccountActivity.eventListener;
            signInState = AdEvent.SignInPrompted(ConfirmAction.MY_ACCOUNT);
        }
        navigationHandler!!.onEvent(signInState!!);
        myAccountActivity!!.startSignIn();
    }
}
