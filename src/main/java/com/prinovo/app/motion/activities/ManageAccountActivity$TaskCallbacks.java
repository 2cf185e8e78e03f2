package com.prinovo.app.motion.activities;

import kotlin.jvm.functions.Function1;

/** Hands a task's success result on to the Kotlin callback that ManageAccountActivity registered. */
public final class ManageAccountActivity$TaskCallbacks {
    private ManageAccountActivity$TaskCallbacks() {}

    public static void invokeFunction(Function1 callback, Object result) {
        ManageAccountActivity.invokeWrapper(callback, result);
    }
}
