/*
 * Adapts a Tasks API success callback to a Kotlin one-argument function: the task's result and the
 * stored function are both passed to ManageAccountActivity$TaskCallbacks.invokeFunction.
 */
package com.prinovo.app.motion.activities;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ManageAccountSuccessListener implements OnSuccessListener {
    public final Function1 callback;
    public ManageAccountSuccessListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        ManageAccountActivity$TaskCallbacks.invokeFunction(callback, obj);
    }
}
