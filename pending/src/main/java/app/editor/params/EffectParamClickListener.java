/*
 * Binds a parameter row click to the static ParamViewHolder.m1onParam$lambda104$lambda103. Seven
 * values are captured at construction: the fragment, parameter, adapter, text view, view, view
 * holder and string. They are forwarded in constructor order, followed by the clicked view, so the
 * handler's argument order must match the field order here.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class EffectParamClickListener implements View.OnClickListener {
    public final /* synthetic */ EffectSettingsFragment f$0;
    public final /* synthetic */ UserParameter f$1;
    public final /* synthetic */ EffectSettingsFragment.ParamAdapter f$2;
    public final /* synthetic */ TextView f$3;
    public final /* synthetic */ View f$4;
    public final /* synthetic */ EffectSettingsFragment.ParamAdapter.ParamViewHolder f$5;
    public final /* synthetic */ String f$6;

    public /* synthetic */ EffectParamClickListener(EffectSettingsFragment effectSettingsFragment, UserParameter userParameter, EffectSettingsFragment.ParamAdapter paramAdapter, TextView textView, View view, EffectSettingsFragment.ParamAdapter.ParamViewHolder paramViewHolder, String str) {
        this.f$0 = effectSettingsFragment;
        this.f$1 = userParameter;
        this.f$2 = paramAdapter;
        this.f$3 = textView;
        this.f$4 = view;
        this.f$5 = paramViewHolder;
        this.f$6 = str;
    }

    /**
     * The clicked view arrives here separately from the View captured in f$4, and both are passed
     * on.
     */
    public final void onClick(View view) {
        EffectSettingsFragment.ParamAdapter.ParamViewHolder.m1onParam$lambda104$lambda103(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view);
    }
}
