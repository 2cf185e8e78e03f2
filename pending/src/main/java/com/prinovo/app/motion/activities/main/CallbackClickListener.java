/*
 * Forwards each click to SampleProjectViewHolder.onItemClick with the stored Kotlin callback and
 * ConfigResponse, so the handler receives the callback and data bound to this listener along with
 * the clicked view.
 */
package com.prinovo.app.motion.activities.main;

import android.view.View;

import app.json.ConfigResponse;

import kotlin.jvm.functions.Function1;

public final class CallbackClickListener implements View.OnClickListener {

    public final Function1 callback;

    public final ConfigResponse listener;

    public CallbackClickListener(Function1 callback, ConfigResponse response) {
        this.callback = callback;
        this.listener = response;
    }

    @Override
    public final void onClick(View view) {
        SampleProjectViewHolder.onItemClick(callback, listener, view);
    }
}
