/*
 * When a dialog is dismissed, passes the fragment captured at construction and the dialog to
 * ExportOptionsFragment.onOptionsDismissed.
 */
package app.export6;

import android.content.DialogInterface;

public final class OptionsDismissListener implements DialogInterface.OnDismissListener {
    public final ExportOptionsFragment fragment;

    public OptionsDismissListener(ExportOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ExportOptionsFragment.onOptionsDismissed(fragment, dialog);
    }

}
