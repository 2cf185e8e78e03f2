/*
 * Binds a click on a switch parameter row to ParamViewHolder.m3onParam$lambda54$lambda53. It
 * passes the fragment, adapter, UserParameter.Switch and Switch widget captured at construction,
 * then the clicked view.
 */
package app.editor.params;

import android.view.View;
import android.widget.Switch;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class SwitchParamClickListener implements View.OnClickListener {
    public final /* synthetic */ EffectSettingsFragment f$0;
    public final /* synthetic */ EffectSettingsFragment.ParamAdapter f$1;
    public final /* synthetic */ UserParameter.Switch f$2;
    public final /* synthetic */ Switch f$3;

    public /* synthetic */ SwitchParamClickListener(EffectSettingsFragment effectSettingsFragment, EffectSettingsFragment.ParamAdapter paramAdapter, UserParameter.Switch switchParam, Switch switchView) {
        this.f$0 = effectSettingsFragment;
        this.f$1 = paramAdapter;
        this.f$2 = switchParam;
        this.f$3 = switchView;
    }

    public final void onClick(View view) {
        // The Switch widget comes from construction, not from the click, so the handler always
        // gets the same widget whichever view fired.
        EffectSettingsFragment.ParamAdapter.ParamViewHolder.m3onParam$lambda54$lambda53(this.f$0, this.f$1, this.f$2, this.f$3, view);
    }
}
