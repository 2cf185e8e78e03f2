package com.prinovo.app.motion.activities;

import com.google.android.gms.tasks.Task;

/** Completion of an account task (a provider unlinked): the screen shows the account again. */
public final class ManageAccountActivity$AccountTask$Listeners {
    private ManageAccountActivity$AccountTask$Listeners() {}

    public static void handleTask(ManageAccountActivity activity, Task task) {
        ManageAccountActivity.onAccountTaskComplete(activity, task);
    }
}
