/*
 * Handles a click on one parameter row of EffectSettingsFragment. It hands the fragment,
 * parameter, adapter, label, container, view holder and key string to
 * ParamViewHolder.bindParameterChecked, followed by the clicked view.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParameterClickListener2 implements View.OnClickListener {

    public final EffectSettingsFragment owner;

    public final UserParameter parameter;

    public final EffectSettingsFragment.ParamAdapter holder;

    /**
     * Captured when the row is bound and kept separate from the clicked view.
     */
    public final TextView label;

    public final View container;

    public final EffectSettingsFragment.ParamAdapter.ParamViewHolder viewHolder;

    /**
     * The key string is fixed at construction, so a later change to the row's key is not seen by
     * this listener.
     */
    public final String key;

    public ParameterClickListener2(EffectSettingsFragment userParamsFragment, UserParameter userParameter, EffectSettingsFragment.ParamAdapter paramAdapter, TextView textView, View view, EffectSettingsFragment.ParamAdapter.ParamViewHolder paramViewHolder, String str) {
        this.owner = userParamsFragment;
        this.parameter = userParameter;
        this.holder = paramAdapter;
        this.label = textView;
        this.container = view;
        this.viewHolder = paramViewHolder;
        this.key = str;
    }

    @Override
    public final void onClick(View view) {
        // The arguments keep the constructor's order, with the clicked view last. The captured
        // container and the clicked view may be different views.
        EffectSettingsFragment.ParamAdapter.ParamViewHolder.bindParameterChecked(this.owner, this.parameter, this.holder, this.label, this.container, this.viewHolder, this.key, view);
    }
}
