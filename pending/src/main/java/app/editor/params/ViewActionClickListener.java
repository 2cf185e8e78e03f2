/*
 * Handles a click for one item of AnimatorSettingsFragment. It passes the panel binding, the
 * fragment, the view captured at construction and the clicked view to onItemActionClick.
 */
package app.editor.params;

import android.view.View;

import app.ui.binding.RecyclerPanelBinding;

public final class ViewActionClickListener implements View.OnClickListener {

    public final RecyclerPanelBinding owner;

    public final AnimatorSettingsFragment fragment;

    /**
     * Captured item view, passed on as well as, and before, the view that receives the click.
     */
    public final View view;

    public ViewActionClickListener(RecyclerPanelBinding recyclerPanelBinding, AnimatorSettingsFragment animatorSettingsFragment, View view2) {
        this.owner = recyclerPanelBinding;
        this.fragment = animatorSettingsFragment;
        this.view = view2;
    }

    @Override
    public final void onClick(View view2) {
        AnimatorSettingsFragment.onItemActionClick(this.owner, this.fragment, this.view, view2);
    }
}
