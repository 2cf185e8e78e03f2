/*
 * Adapts a MyAccountActivity into a sign-in callback that reports AdEvent.SignInPrompted with
 * ConfirmAction.MY_ACCOUNT to navigationHandler and then calls startSignIn on the activity,
 * catching OnCreateIOException.
 */
package com.prinovo.app.motion.activities


import com.prinovo.app.motion.activities.KeyboardActivity.OnCreateIOException
import app.export2.EventListener
import app.export2.AdEvent
import app.signin.startSignIn
import app.bundle.ConfirmAction

internal class ShowDialogOnCreateLambda(private val activity: MyAccountActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            showDialogOnCreate()
        } catch (e: OnCreateIOException) {
        }
    }

    fun showDialogOnCreate() {
        val signInState: AdEvent?;
        val navigationHandler: EventListener?;
        val myAccountActivity: MyAccountActivity?;
        // This try covers the whole body, so an OnCreateIOException is absorbed here even when
        // showDialogOnCreate is called directly rather than through invoke.
        try {
            if (Integer.parseInt("0") != 0) {
                myAccountActivity = null;
                navigationHandler = null;
                signInState = null;
            } else {
                myAccountActivity = activity;
                // Unlike ShowDialogLambda, this reads navigationHandler instead of eventListener.
                navigationHandler = myAccountActivity.navigationHandler;
                signInState = AdEvent.SignInPrompted(ConfirmAction.MY_ACCOUNT);
            }
            navigationHandler!!.onEvent(signInState!!);
            myAccountActivity!!.startSignIn();
        } catch (e: OnCreateIOException) {
        }
    }
}
