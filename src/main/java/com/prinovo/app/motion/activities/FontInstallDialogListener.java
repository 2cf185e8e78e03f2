package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

import java.io.File;
import fontmodel.FontFamily;

import com.prinovo.app.motion.fonts.FontFace;

/**
 * Dialog button listener that captures a view holder, a FontFamily, the adapter, a FontFace and a
 * File when built. On click it passes all five, plus the dialog and button code, to
 * FontListAdapter.FontViewHolder.onDeleteClicked. Because the fields are final, the handler gets
 * the objects captured at construction rather than values read again at click time.
 */
public final class FontInstallDialogListener implements DialogInterface.OnClickListener {
    public final FontListAdapter.FontViewHolder viewHolder;
    public final FontFamily font;
    public final FontListAdapter adapter;
    public final FontFace fontFace;
    public final File file;

    public FontInstallDialogListener(FontListAdapter.FontViewHolder fontViewHolder, FontFamily font, FontListAdapter fontListAdapter, FontFace fontFace, File file) {
        this.viewHolder = fontViewHolder;
        this.font = font;
        this.adapter = fontListAdapter;
        this.fontFace = fontFace;
        this.file = file;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        FontListAdapter.FontViewHolder.onDeleteClicked(this.viewHolder, this.font, this.adapter, this.fontFace, this.file, dialogInterface, i);
    }
}
