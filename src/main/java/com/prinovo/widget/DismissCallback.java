/*
 * PopupWindow dismiss listener that wraps a Kotlin Function0. When the popup is dismissed, it
 * hands the function to ActionPopup.runCallback instead of invoking it itself.
 */
package com.prinovo.widget;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

public final class DismissCallback implements PopupWindow.OnDismissListener {
    public final Function0 callback;

    public DismissCallback(Function0 function0) {
        this.callback = function0;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ActionPopup.runCallback(this.callback);
    }
}
