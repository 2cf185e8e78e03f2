/*
 * Handles a click on one animator list item. It forwards the adapter, the captured view, the item
 * and the clicked view to AnimatorListAdapter.onItemClick.
 */
package app.editor.params;

import android.view.View;

public final class ViewHolderClickListener implements View.OnClickListener {

    public final AnimatorListAdapter owner;
    /**
     * Item view captured when the listener is made; the clicked view is passed to the handler
     * after it.
     */
    public final View view;
    public final AnimatorListAdapter.AnimatorItem holder;

    public ViewHolderClickListener(AnimatorListAdapter animatorListAdapter, View view2, AnimatorListAdapter.AnimatorItem animatorItem) {
        this.owner = animatorListAdapter;
        this.view = view2;
        this.holder = animatorItem;
    }

    @Override
    public final void onClick(View view2) {
        AnimatorListAdapter.onItemClick(this.owner, this.view, this.holder, view2);
    }
}
