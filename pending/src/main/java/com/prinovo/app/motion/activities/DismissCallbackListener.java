/*
 * Adapts a popup window's dismiss event to a Kotlin no-argument function, handing the stored
 * callback to DropdownMenu.runDismiss on each dismissal.
 */
package com.prinovo.app.motion.activities;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements PopupWindow.OnDismissListener {
    public final Function0 dismissCallback;
    public DismissCallbackListener(Function0 function0) {
        this.dismissCallback = function0;
    }

    @Override
    public final void onDismiss() {
        DropdownMenu.runDismiss(dismissCallback);
    }
}
