/*
 * Captures the EffectSettingsFragment, its ParamAdapter, one ParamViewHolder, a UserParameter, a
 * TextView, an anchor view and a string key. On click it forwards them, with the clicked view, to
 * the static ParamViewHolder.onParameterClick.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class UserParamClickListener implements View.OnClickListener {
    public final EffectSettingsFragment owner;
    public final EffectSettingsFragment.ParamAdapter group;
    public final EffectSettingsFragment.ParamAdapter.ParamViewHolder item;
    public final UserParameter parameter;
    /**
     * Handed to the handler as is; this class never reads or writes the TextView itself.
     */
    public final TextView valueView;
    public final View anchor;
    /**
     * String passed through unchanged; because the fields are final, a holder rebound to another
     * key needs a new listener.
     */
    public final String key;

    public UserParamClickListener(EffectSettingsFragment effectSettingsFragment, EffectSettingsFragment.ParamAdapter paramAdapter, EffectSettingsFragment.ParamAdapter.ParamViewHolder paramViewHolder, UserParameter userParameter, TextView textView, View view, String str) {
        this.owner = effectSettingsFragment;
        this.group = paramAdapter;
        this.item = paramViewHolder;
        this.parameter = userParameter;
        this.valueView = textView;
        this.anchor = view;
        this.key = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EffectSettingsFragment.ParamAdapter.ParamViewHolder.onParameterClick(this.owner, this.group, this.item, this.parameter, this.valueView, this.anchor, this.key, view);
    }
}
