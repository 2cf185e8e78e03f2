/*
 * Forwards each click to TextEditFragment.onOpenFontBrowser with the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class FontBrowserClickListener implements View.OnClickListener {
    public final TextEditFragment textStyleFragment;

    public FontBrowserClickListener(TextEditFragment textStyleFragment) {
        this.textStyleFragment = textStyleFragment;
    }

    @Override
    public final void onClick(View view) {
        TextEditFragment.onOpenFontBrowser(this.textStyleFragment, view);
    }
}
