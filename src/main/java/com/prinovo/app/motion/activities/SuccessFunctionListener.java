/*
 * Task success listener holding a Kotlin Function1. Each untyped success result is handed,
 * together with that function, to ManageAccountActivity.invokeWrapper.
 */
package com.prinovo.app.motion.activities;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessFunctionListener implements OnSuccessListener {
    public final Function1 function;

    public SuccessFunctionListener(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        ManageAccountActivity.invokeWrapper(this.function, obj);
    }
}
