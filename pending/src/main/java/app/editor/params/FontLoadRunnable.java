/*
 * Packages a FontFace, a FontListAdapter.FontViewHolder, an AppCompatTextView and an untyped
 * Object so they can be handed, in that order, to FontBinder.m6bindFont$lambda4 when run() is
 * called.
 */
package app.editor.params;

import androidx.appcompat.widget.AppCompatTextView;

import com.prinovo.app.motion.fonts.FontFace;

public final class FontLoadRunnable implements Runnable {
    public final /* synthetic */ FontFace f$0;
    public final /* synthetic */ FontListAdapter.FontViewHolder f$1;
    public final /* synthetic */ AppCompatTextView f$2;
    public final /* synthetic */ Object f$3;

    public /* synthetic */ FontLoadRunnable(FontFace fontFace, FontListAdapter.FontViewHolder fontViewHolder, AppCompatTextView appCompatTextView, Object obj) {
        this.f$0 = fontFace;
        this.f$1 = fontViewHolder;
        this.f$2 = appCompatTextView;
        this.f$3 = obj;
    }

    /**
     * run() does no thread switching, so the handler runs on whichever thread executes this
     * Runnable.
     */
    public final void run() {
        FontListAdapter.FontViewHolder.FontBinder.m6bindFont$lambda4(this.f$0, this.f$1, this.f$2, this.f$3);
    }
}
