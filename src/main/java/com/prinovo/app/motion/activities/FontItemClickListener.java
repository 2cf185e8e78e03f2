/*
 * Click listener for one font row. It captures the adapter, the FontFace and the row's view holder
 * when the row is bound, then passes them and the clicked view to a static handler on
 * FontListAdapter.FontViewHolder.
 */
package com.prinovo.app.motion.activities;

import android.view.View;

import com.prinovo.app.motion.fonts.FontFace;

public final class FontItemClickListener implements View.OnClickListener {
    public final FontListAdapter adapter;
    public final FontFace font;
    public final FontListAdapter.FontViewHolder holder;

    public FontItemClickListener(FontListAdapter adapter, FontFace font, FontListAdapter.FontViewHolder holder) {
        this.adapter = adapter;
        this.font = font;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FontListAdapter.FontViewHolder.bind$lambda$7(this.adapter, this.font, this.holder, view);
    }
}
