/*
 * Captures eleven values for one effect parameter: the adapter, the UserParameter, its
 * Vector3DPropBinding, the fragment, an option list, a ValueSpinner, a label, an anchor view, the
 * view holder, a string key and an int index. On click it passes them, plus the clicked view, to
 * the static ParamViewHolder.onSpinnerChanged in that order.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;
import com.prinovo.widget.ValueSpinner;

import java.util.List;

public final class SpinnerClickListener2 implements View.OnClickListener {
    public final EffectSettingsFragment.ParamAdapter owner;
    public final UserParameter parameter;
    public final EffectSettingsFragment$ParamAdapter$ParamViewHolder$1Vector3DPropBinding item;
    public final EffectSettingsFragment group;
    /**
     * Raw List held by reference, so its contents at click time, not at construction, are what the
     * handler receives.
     */
    public final List options;
    public final ValueSpinner spinner;
    public final TextView label;
    public final View anchor;
    public final EffectSettingsFragment.ParamAdapter.ParamViewHolder owner2;
    public final String key;
    /**
     * Plain int fixed at construction; what it selects is decided by onSpinnerChanged, not here.
     */
    public final int index;

    public SpinnerClickListener2(EffectSettingsFragment.ParamAdapter paramAdapter, UserParameter userParameter, EffectSettingsFragment$ParamAdapter$ParamViewHolder$1Vector3DPropBinding vector3DPropBinding, EffectSettingsFragment effectSettingsFragment, List list, ValueSpinner valueSpinner, TextView label, View view, EffectSettingsFragment.ParamAdapter.ParamViewHolder paramViewHolder, String str, int i) {
        this.owner = paramAdapter;
        this.parameter = userParameter;
        this.item = vector3DPropBinding;
        this.group = effectSettingsFragment;
        this.options = list;
        this.spinner = valueSpinner;
        this.label = label;
        this.anchor = view;
        this.owner2 = paramViewHolder;
        this.key = str;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EffectSettingsFragment.ParamAdapter.ParamViewHolder.onSpinnerChanged(this.owner, this.parameter, this.item, this.group, this.options, this.spinner, this.label, this.anchor, this.owner2, this.key, this.index, view);
    }
}
