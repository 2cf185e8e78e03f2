/*
 * When the popup is dismissed, calls FillEditorFragment.m49onColorClick$lambda9$lambda8 with the
 * captured fragment, which is its only input because onDismiss has no arguments.
 */
package app.editor.params;

import android.widget.PopupWindow;

public final class FillColorPickerDismissListener implements PopupWindow.OnDismissListener {
    public final /* synthetic */ FillEditorFragment f$0;

    public /* synthetic */ FillColorPickerDismissListener(FillEditorFragment fillEditorFragment) {
        this.f$0 = fillEditorFragment;
    }

    public final void onDismiss() {
        FillEditorFragment.m49onColorClick$lambda9$lambda8(this.f$0);
    }
}
