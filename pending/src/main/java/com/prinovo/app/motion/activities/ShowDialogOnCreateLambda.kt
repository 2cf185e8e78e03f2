package com.prinovo.app.motion.activities

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import signin.showSignInDialogDefaults
import source.SignInSource

internal class ShowDialogOnCreateLambda(private val activity: MyAccountActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            showDialogOnCreate()
        } catch (e: OnCreateIOException) {
        }
    }

    fun showDialogOnCreate() {
        val signInState: AnalyticsEvent?;
        val navigationHandler: AnalyticsTracker?;
        val myAccountActivity: MyAccountActivity?;
        try {
            if (Integer.parseInt("0") != 0) {
                myAccountActivity = null;
                navigationHandler = null;
                signInState = null;
            } else {
                myAccountActivity = activity;
                navigationHandler = myAccountActivity.navigationHandler;
                signInState = AnalyticsEvent.SignInState(SignInSource.MY_ACCOUNT);
            }
            navigationHandler!!.onEvent(signInState!!);
            myAccountActivity!!.showSignInDialogDefaults();
        } catch (e: OnCreateIOException) {
        }
    }
}
