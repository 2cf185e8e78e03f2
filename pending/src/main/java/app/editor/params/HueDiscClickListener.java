/*
 * Captures the fragment, a hue-disc parameter, the adapter, a view holder and the label, anchor,
 * bias, disc and value views of one parameter. On click it passes all of them, plus the clicked
 * view, to the static ParamViewHolder.bindHueDisc in constructor order. Every field is final, so
 * the listener stays tied to the parameter and views it was built with; a rebound holder needs a
 * new listener.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;
import com.prinovo.widget.HueDiscView;
import com.prinovo.widget.YBiasView;

public final class HueDiscClickListener implements View.OnClickListener {
    public final EffectSettingsFragment owner;
    public final UserParameter.HueDisc disc;
    /**
     * Holds the adapter, while owner2 holds the view holder; bindHueDisc receives item third and
     * owner2 sixth, matching the constructor.
     */
    public final EffectSettingsFragment.ParamAdapter item;
    public final TextView label;
    public final View anchor;
    public final EffectSettingsFragment.ParamAdapter.ParamViewHolder owner2;
    public final YBiasView biasView;
    public final HueDiscView discView;
    public final TextView valueLabel;

    public HueDiscClickListener(EffectSettingsFragment effectSettingsFragment, UserParameter.HueDisc hueDisc, EffectSettingsFragment.ParamAdapter paramAdapter, TextView label, View view, EffectSettingsFragment.ParamAdapter.ParamViewHolder paramViewHolder, YBiasView biasView, HueDiscView discView, TextView textView) {
        this.owner = effectSettingsFragment;
        this.disc = hueDisc;
        this.item = paramAdapter;
        this.label = label;
        this.anchor = view;
        this.owner2 = paramViewHolder;
        this.biasView = biasView;
        this.discView = discView;
        this.valueLabel = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EffectSettingsFragment.ParamAdapter.ParamViewHolder.bindHueDisc(this.owner, this.disc, this.item, this.label, this.anchor, this.owner2, this.biasView, this.discView, this.valueLabel, view);
    }
}
