/*
 * Calls ParamViewHolder.resetHolder on the captured view holder each time its PopupWindow is
 * dismissed, so the holder's state is reset on every close.
 */
package app.editor.params;

import android.widget.PopupWindow;

public final class DismissRelay implements PopupWindow.OnDismissListener {

    public final EffectSettingsFragment.ParamAdapter.ParamViewHolder owner;

    public DismissRelay(EffectSettingsFragment.ParamAdapter.ParamViewHolder paramViewHolder) {
        this.owner = paramViewHolder;
    }

    @Override
    public final void onDismiss() {
        EffectSettingsFragment.ParamAdapter.ParamViewHolder.resetHolder(this.owner);
    }
}
