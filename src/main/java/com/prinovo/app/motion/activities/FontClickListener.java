/*
 * Click listener tying a FontListAdapter to one FontFace; a click calls
 * FontListAdapter.FontViewHolder.onSelectClicked with the adapter, that font and the clicked view.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

import com.prinovo.app.motion.fonts.FontFace;

public final class FontClickListener implements View.OnClickListener {
    public final FontListAdapter adapter;
    public final FontFace font;
    public FontClickListener(FontListAdapter fontListAdapter, FontFace fontFace) {
        this.adapter = fontListAdapter;
        this.font = fontFace;
    }

    @Override
    public final void onClick(View view) {
        FontListAdapter.FontViewHolder.onSelectClicked(adapter, font, view);
    }
}
