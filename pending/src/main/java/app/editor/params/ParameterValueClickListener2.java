/*
 * Captures the same seven values as ParameterValueClickListener: fragment, UserParameter,
 * ParamAdapter, TextView, row view, ParamViewHolder and text. On click, it forwards them with the
 * clicked view to ParamViewHolder.bindParameter.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParameterValueClickListener2
implements View.OnClickListener {
    public final EffectSettingsFragment fragment;
    public final UserParameter parameter;
    public final EffectSettingsFragment.ParamAdapter adapter;
    public final TextView textView;
    /**
     * The row view from construction. onClick also passes the clicked view, which the handler
     * receives separately.
     */
    public final View rowView;
    public final EffectSettingsFragment.ParamAdapter.ParamViewHolder viewHolder;
    public final String text;

    public ParameterValueClickListener2(EffectSettingsFragment effectSettingsFragment, UserParameter userParameter, EffectSettingsFragment.ParamAdapter paramAdapter, TextView textView, View view, EffectSettingsFragment.ParamAdapter.ParamViewHolder paramViewHolder, String text) {
        this.fragment = effectSettingsFragment;
        this.parameter = userParameter;
        this.adapter = paramAdapter;
        this.textView = textView;
        this.rowView = view;
        this.viewHolder = paramViewHolder;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // All captured fields are final, so every click passes the same values, whatever has
        // changed since the listener was made.
        EffectSettingsFragment.ParamAdapter.ParamViewHolder.bindParameter(this.fragment, this.parameter, this.adapter, this.textView, this.rowView, this.viewHolder, this.text, view);
    }
}
