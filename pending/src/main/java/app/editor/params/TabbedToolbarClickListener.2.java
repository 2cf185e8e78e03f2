/*
 * Sends each click to TabbedToolbarFragment.m18onViewCreated$lambda9 with the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class TabbedToolbarClickListener implements View.OnClickListener {
    public final /* synthetic */ TabbedToolbarFragment f$0;

    public /* synthetic */ TabbedToolbarClickListener(TabbedToolbarFragment tabbedToolbarFragment) {
        this.f$0 = tabbedToolbarFragment;
    }

    public final void onClick(View view) {
        TabbedToolbarFragment.m18onViewCreated$lambda9(this.f$0, view);
    }
}
