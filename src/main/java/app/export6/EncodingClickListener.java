/*
 * Forwards clicks on a view to ExportOptionsFragment.onEncodingClick together with the fragment
 * given at construction.
 */
package app.export6;

import android.view.View;

public final class EncodingClickListener implements View.OnClickListener {
    public final ExportOptionsFragment fragment;

    public EncodingClickListener(ExportOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ExportOptionsFragment.onEncodingClick(fragment, v);
    }
}
