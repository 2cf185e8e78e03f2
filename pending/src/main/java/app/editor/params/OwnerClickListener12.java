/*
 * Routes each click to ElementActionBarFragment.onToolbarClick with the fragment held since
 * construction and the view that received the click.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener12
implements View.OnClickListener {
    public final ElementActionBarFragment fragment;

    public OwnerClickListener12(ElementActionBarFragment elementActionBarFragment) {
        this.fragment = elementActionBarFragment;
    }

    @Override
    public final void onClick(View view) {
        ElementActionBarFragment.onToolbarClick(this.fragment, view);
    }
}
