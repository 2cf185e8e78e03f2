/*
 * Binds one FontInfo to a clickable view. On click it passes the adapter and that font, with the
 * view, to FontListAdapter.FontViewHolder.onFontClick, so the handler knows which font the click
 * belongs to.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.fonts.FontInfo;

public final class FontClickListener implements View.OnClickListener {
    public final FontListAdapter owner;
    public final FontInfo font;

    public FontClickListener(FontListAdapter fontListAdapter, FontInfo fontInfo) {
        this.owner = fontListAdapter;
        this.font = fontInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FontListAdapter.FontViewHolder.onFontClick(this.owner, this.font, view);
    }
}
