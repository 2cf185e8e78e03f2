/*
 * Forwards focus gains and losses to the static ElementViewHolder.onFocusChange. It passes the
 * view holder captured at construction, so the handler knows which holder's view changed focus.
 */
package app.editor.params;

import android.view.View;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
    public final ElementPropsFragment.ElementPropsAdapter.ElementViewHolder owner;

    public FocusChangeListener2(ElementPropsFragment.ElementPropsAdapter.ElementViewHolder elementViewHolder) {
        this.owner = elementViewHolder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ElementPropsFragment.ElementPropsAdapter.ElementViewHolder.onFocusChange(this.owner, view, hasFocus);
    }
}
