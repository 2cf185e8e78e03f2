/*
 * Forwards clicks on the view to ExportOptionsFragment.onSecondaryClick together with the fragment
 * stored at construction.
 */
package app.export6;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
    public final ExportOptionsFragment fragment;

    public SecondaryClickListener(ExportOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ExportOptionsFragment.onSecondaryClick(fragment, v);
    }
}
