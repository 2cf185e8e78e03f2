/*
 * Runnable that keeps a PopupWindow, its copy-paste menu binding and a CancelClickListener2
 * instance. When run, it hands all three to the static CancelClickListener2.dismiss. Its fields
 * are final, so it always acts on the objects given at construction.
 */
package com.prinovo.widget;

import android.widget.PopupWindow;

import app.ui.binding.CopyPasteMenuPopupBinding;

public final class PopupDismissTask implements Runnable {
    public final PopupWindow popup;
    public final CopyPasteMenuPopupBinding view;
    public final CancelClickListener2 owner;

    public PopupDismissTask(PopupWindow popupWindow, CopyPasteMenuPopupBinding menu, CancelClickListener2 menuHelper) {
        this.popup = popupWindow;
        this.view = menu;
        this.owner = menuHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CancelClickListener2.dismiss(this.popup, this.view, this.owner);
    }
}
