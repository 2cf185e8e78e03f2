/*
 * Forwards clicks on the view to ExportOptionsFragment.onPrimaryClick together with the fragment
 * stored at construction.
 */
package app.export6;

import android.view.View;

public final class PrimaryClickListener implements View.OnClickListener {
    public final ExportOptionsFragment fragment;

    public PrimaryClickListener(ExportOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ExportOptionsFragment.onPrimaryClick(fragment, v);
    }
}
