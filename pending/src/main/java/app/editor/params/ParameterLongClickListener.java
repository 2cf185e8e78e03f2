/*
 * Handles a long press on an effect-settings row by calling ParamViewHolder.onItemLongClick. It
 * passes the adapter, parameter, settings fragment, QuaternionPropBinding and list captured at
 * construction, plus the pressed view.
 */
package app.editor.params;

import android.view.View;

import app.editor.params.EffectSettingsFragment.ParamAdapter;
import app.editor.params.EffectSettingsFragment.ParamAdapter.ParamViewHolder;

import com.prinovo.app.motion.scene.userparam.UserParameter;

import java.util.List;

public final class ParameterLongClickListener implements View.OnLongClickListener {
    public final ParamAdapter owner;
    public final UserParameter parameter;
    public final EffectSettingsFragment settings;
    public final QuaternionPropBinding binding;
    public final List list;

    public ParameterLongClickListener(ParamAdapter owner, UserParameter parameter, EffectSettingsFragment settings, QuaternionPropBinding binding, List list) {
        this.owner = owner;
        this.parameter = parameter;
        this.settings = settings;
        this.binding = binding;
        this.list = list;
    }

    /**
     * The boolean goes to Android as is. True marks the long press consumed, so no ordinary click
     * follows it.
     */
    @Override
    public final boolean onLongClick(View view) {
        return ParamViewHolder.onItemLongClick(this.owner, this.parameter, this.settings, this.binding, this.list, view);
    }
}
