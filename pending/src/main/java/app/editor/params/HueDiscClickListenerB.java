/*
 * Captures the LiveShapeSettings, a hue-disc parameter, its ParamBinding and the label, anchor,
 * bias view, disc view and value label of one parameter. On click it hands them, plus the clicked
 * view, to SettingsBinderHelper.bindHueDiscView. All fields are final, so the listener stays tied
 * to the views it was built with.
 */
package app.editor.params;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;
import com.prinovo.widget.HueDiscView;
import com.prinovo.widget.YBiasView;

public final class HueDiscClickListenerB implements View.OnClickListener {
    public final LiveShapeSettings owner;
    public final UserParameter.HueDisc disc;
    public final LiveShapeSettings.ParamBinding item;
    /**
     * Typed as AppCompatTextView rather than TextView, so callers must pass that subclass for both
     * labels.
     */
    public final AppCompatTextView label;
    public final View anchor;
    public final YBiasView biasView;
    public final HueDiscView discView;
    public final AppCompatTextView valueLabel;

    public HueDiscClickListenerB(LiveShapeSettings liveShapeSettings, UserParameter.HueDisc hueDisc, LiveShapeSettings.ParamBinding paramBinding, AppCompatTextView label, View view, YBiasView biasView, HueDiscView discView, AppCompatTextView valueLabel) {
        this.owner = liveShapeSettings;
        this.disc = hueDisc;
        this.item = paramBinding;
        this.label = label;
        this.anchor = view;
        this.biasView = biasView;
        this.discView = discView;
        this.valueLabel = valueLabel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveShapeSettings.ParamBinding.SettingsBinderHelper.bindHueDiscView(this.owner, this.disc, this.item, this.label, this.anchor, this.biasView, this.discView, this.valueLabel, view);
    }
}
