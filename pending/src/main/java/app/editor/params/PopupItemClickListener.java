/*
 * Item listener for a list in a PopupWindow: each tapped item calls
 * AnimatorSettingsFragment.onPopupItemClick with the window, a list, the fragment and
 * AdapterView's own arguments.
 */
package app.editor.params;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.List;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final PopupWindow popupWindow;
    /**
     * A raw type, so element types are not checked here. The same list object is held, not a copy.
     */
    public final List list;
    public final AnimatorSettingsFragment animatorSettingsFragment;

    public PopupItemClickListener(PopupWindow popupWindow, List list, AnimatorSettingsFragment animatorSettingsFragment) {
        this.popupWindow = popupWindow;
        this.list = list;
        this.animatorSettingsFragment = animatorSettingsFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AnimatorSettingsFragment.onPopupItemClick(this.popupWindow, this.list, this.animatorSettingsFragment, adapterView, view, position, id);
    }
}
