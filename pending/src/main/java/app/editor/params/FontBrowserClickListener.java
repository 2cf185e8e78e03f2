package app.editor.params;

import android.view.View;

public final class FontBrowserClickListener implements View.OnClickListener {
    public final TextStyleFragment textStyleFragment;

    public FontBrowserClickListener(TextStyleFragment textStyleFragment) {
        this.textStyleFragment = textStyleFragment;
    }

    @Override
    public final void onClick(View view) {
        TextStyleFragment.onOpenFontBrowser(this.textStyleFragment, view);
    }
}
