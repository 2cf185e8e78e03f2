/*
 * Dialog button listener for a font deletion prompt. At construction it captures the
 * FontListAdapter, a FontFace and a File. On click it passes them, followed by the dialog and
 * button index, to FontViewHolder.onConfirmDelete.
 */
package com.prinovo.app.motion.activities;

import android.content.DialogInterface;

import com.prinovo.app.motion.fonts.FontFace;

import java.io.File;

public final class DeleteFontDialogListener implements DialogInterface.OnClickListener {
    public final FontListAdapter adapter;
    public final FontFace fontFace;
    public final File file;

    public DeleteFontDialogListener(FontListAdapter fontListAdapter, FontFace fontFace, File file) {
        this.adapter = fontListAdapter;
        this.fontFace = fontFace;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FontListAdapter.FontViewHolder.onConfirmDelete(this.adapter, this.fontFace, this.file, dialogInterface, i);
    }
}
