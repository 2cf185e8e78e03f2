/*
 * Click listener that holds one ElementActionBarFragment and forwards each click to the static
 * ElementActionBarFragment.onActionBarClick, passing that fragment and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ActionBarClickListener implements View.OnClickListener {
    public final ElementActionBarFragment elementActionBarFragment;

    public ActionBarClickListener(ElementActionBarFragment elementActionBarFragment) {
        this.elementActionBarFragment = elementActionBarFragment;
    }

    @Override
    public final void onClick(View view) {
        ElementActionBarFragment.onActionBarClick(this.elementActionBarFragment, view);
    }
}
