/*
 * Passes a click on an effect-settings row to ParamViewHolder.onLabelUpdate. It sends the settings
 * fragment, parameter, adapter, label, view, holder and text string captured at construction,
 * followed by the clicked view.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import app.editor.params.EffectSettingsFragment.ParamAdapter;
import app.editor.params.EffectSettingsFragment.ParamAdapter.ParamViewHolder;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class LabelUpdateClickListener implements View.OnClickListener {
    public final EffectSettingsFragment settings;
    public final UserParameter parameter;
    public final ParamAdapter item;
    public final TextView label;
    public final View view;
    public final ParamViewHolder holder;
    public final String text;

    /**
     * Takes the same seven values as the checked-parameter listener, but its click goes to
     * onLabelUpdate instead of bindParameterChecked, so the two are not interchangeable.
     */
    public LabelUpdateClickListener(EffectSettingsFragment settings, UserParameter parameter, ParamAdapter item, TextView label, View view, ParamViewHolder holder, String text) {
        this.settings = settings;
        this.parameter = parameter;
        this.item = item;
        this.label = label;
        this.view = view;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void onClick(View clicked) {
        ParamViewHolder.onLabelUpdate(this.settings, this.parameter, this.item, this.label, this.view, this.holder, this.text, clicked);
    }
}
