/*
 * Dialog button listener carrying an activity and a FeedbackSender; each click hands both, plus
 * the dialog and the button index, to ReviewPopupKt.onFeedbackSendClick, which gets the sender
 * instance supplied at construction.
 */
package com.prinovo.app.motion.activities.main;

import android.app.Activity;
import android.content.DialogInterface;

import app.support.FeedbackSender;

public final class DialogListenerClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final FeedbackSender listener;

    public DialogListenerClickListener(Activity activity, FeedbackSender listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReviewPopupKt.onFeedbackSendClick(activity, listener, dialogInterface, i);
    }
}
