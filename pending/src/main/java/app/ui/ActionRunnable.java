/*
 * Lets a Function0 be used where a Runnable is required; run passes the action to
 * ViewUtils.invokeSafely.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * [Runnable] that passes the [action] to [ViewUtils.invokeSafely].
 */
public final class ActionRunnable implements Runnable {
    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        ViewUtils.invokeSafely(action);
    }
}
