/*
 * When run, calls TextEditFragment.m17onViewCreated$lambda3 with the fragment and the View
 * captured at construction.
 */
package app.editor.params;

import android.view.View;

public final class TextStyleViewRunnable implements Runnable {
    public final /* synthetic */ TextEditFragment f$0;
    public final /* synthetic */ View f$1;

    public /* synthetic */ TextStyleViewRunnable(TextEditFragment textStyleFragment, View view) {
        this.f$0 = textStyleFragment;
        this.f$1 = view;
    }

    public final void run() {
        TextEditFragment.m17onViewCreated$lambda3(this.f$0, this.f$1);
    }
}
