/*
 * When the popup is dismissed, calls FillEditorFragment.m47onColorClick$lambda9$lambda5 with the
 * captured fragment, which is its only input because onDismiss has no arguments.
 */
package app.editor.params;

import android.widget.PopupWindow;

public final class FillColorPopupDismissListener implements PopupWindow.OnDismissListener {
    public final /* synthetic */ FillEditorFragment f$0;

    public /* synthetic */ FillColorPopupDismissListener(FillEditorFragment fillEditorFragment) {
        this.f$0 = fillEditorFragment;
    }

    public final void onDismiss() {
        FillEditorFragment.m47onColorClick$lambda9$lambda5(this.f$0);
    }
}
