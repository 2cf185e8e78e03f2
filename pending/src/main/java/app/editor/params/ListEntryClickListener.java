/*
 * Ties one list index to a click: each press calls BorderAndShadowFragment.bindListEntry with the
 * fragment, the index and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ListEntryClickListener implements View.OnClickListener {
    public final BorderAndShadowFragment borderAndShadowFragment;
    /**
     * Fixed at construction, so a listener built with 3 always passes 3, even if the entry moves.
     */
    public final int index;

    public ListEntryClickListener(BorderAndShadowFragment borderAndShadowFragment, int index) {
        this.borderAndShadowFragment = borderAndShadowFragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        BorderAndShadowFragment.bindListEntry(this.borderAndShadowFragment, this.index, view);
    }
}
