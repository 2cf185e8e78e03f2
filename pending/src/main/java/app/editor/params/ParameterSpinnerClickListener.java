/*
 * On click, replays a row's context to ParamViewHolder.bindMultiParameter. It passes the adapter,
 * the UserParameter, a QuaternionPropBinding, the settings fragment, a list, a ValueSpinner, a
 * label, a view, the holder, a key string and an int index, all captured at construction, then the
 * clicked view.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import app.editor.params.EffectSettingsFragment.ParamAdapter;
import app.editor.params.EffectSettingsFragment.ParamAdapter.ParamViewHolder;

import com.prinovo.app.motion.scene.userparam.UserParameter;
import com.prinovo.widget.ValueSpinner;

import java.util.List;

public final class ParameterSpinnerClickListener implements View.OnClickListener {
    public final ParamAdapter owner;
    public final UserParameter parameter;
    public final QuaternionPropBinding binding;
    public final EffectSettingsFragment item;
    public final List list;
    public final ValueSpinner spinner;
    public final TextView label;
    public final View view;
    public final ParamViewHolder holder;
    public final String key;
    public final int index;

    /**
     * The settings fragment is stored in a field named item. Values are fixed here, and the list
     * is kept by reference.
     */
    public ParameterSpinnerClickListener(ParamAdapter owner, UserParameter parameter, QuaternionPropBinding binding, EffectSettingsFragment item, List list, ValueSpinner spinner, TextView label, View view, ParamViewHolder holder, String key, int index) {
        this.owner = owner;
        this.parameter = parameter;
        this.binding = binding;
        this.item = item;
        this.list = list;
        this.spinner = spinner;
        this.label = label;
        this.view = view;
        this.holder = holder;
        this.key = key;
        this.index = index;
    }

    @Override
    public final void onClick(View clicked) {
        // Unlike the choice-row listener, the binding comes third and the fragment fourth,
        // matching bindMultiParameter.
        ParamViewHolder.bindMultiParameter(this.owner, this.parameter, this.binding, this.item, this.list, this.spinner, this.label, this.view, this.holder, this.key, this.index, clicked);
    }
}
