/*
 * Routes clicks to ElementActionBarFragment.onActionClick with the fragment captured at
 * construction and the clicked view, so the static handler receives the fragment it should act on.
 */
package app.editor.params;

import android.view.View;

public final class ElementActionBarClickListener implements View.OnClickListener {
    public final ElementActionBarFragment owner;

    public ElementActionBarClickListener(ElementActionBarFragment elementActionBarFragment) {
        this.owner = elementActionBarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ElementActionBarFragment.onActionClick(this.owner, view);
    }
}
