/*
 * Adapts a MyAccountActivity into a callback that reports AdEvent.QaAnswered with
 * QAsSource.ALTERNATE to the activity's eventListener and then starts QAsActivity with that same
 * source.
 */
package com.prinovo.app.motion.activities


import app.export2.EventListener
import app.export2.AdEvent
import com.prinovo.app.motion.activities.creatorprogram.qas.ui.QAsActivity
import app.qa.QAsSource

internal class OpenQAsAltLambda(private val activity: MyAccountActivity) : Function0<Unit> {
    override fun invoke() {
        try {
            openQAsAlt()
        } catch (e: CreatorProgramCardViewIOException) {
        }
    }

    fun openQAsAlt() {
        val event: AdEvent?;
        val navigationHandler: EventListener?;
        if (Integer.parseInt("0") != 0) {
            navigationHandler = null;
            event = null;
        } else {
            // This reads eventListener, not the navigationHandler property used by some sibling
            // callbacks.
            navigationHandler = activity.eventListener;
            event = AdEvent.QaAnswered(QAsSource.ALTERNATE);
        }
        navigationHandler!!.onEvent(event!!);
        QAsActivity.Companion.start(activity, QAsSource.ALTERNATE);
    }
}
