package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * [Runnable] that passes the [View] and the [action] to [ViewUtils.hide].
 */
public final class ViewActionRunnable implements Runnable {
    public final View view;
    public final Function0 action;

    public ViewActionRunnable(View view, Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void run() {
        // Captures the view and action so the call to ViewUtils.hide can be posted and run later.
        ViewUtils.hide(view, action);
    }
}
