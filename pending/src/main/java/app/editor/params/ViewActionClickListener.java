package app.editor.params;

import android.view.View;

import app.ui.binding.FontItemBindings;

public final class ViewActionClickListener implements View.OnClickListener {

    public final FontItemBindings.RecyclerPanelBinding owner;

    public final AnimatorSettingsFragment fragment;

    public final View view;

    public ViewActionClickListener(FontItemBindings.RecyclerPanelBinding recyclerPanelBinding, AnimatorSettingsFragment animatorSettingsFragment, View view2) {
        this.owner = recyclerPanelBinding;
        this.fragment = animatorSettingsFragment;
        this.view = view2;
    }

    @Override
    public final void onClick(View view2) {
        AnimatorSettingsFragment.onItemActionClick(this.owner, this.fragment, this.view, view2);
    }
}
