/*
 * Binds one choice to a click: each press calls
 * EffectSettingsFragment.ParamAdapter.ParamViewHolder.onChoiceClicked. It passes the ChoiceInfo,
 * index, fragment, ParamAdapter and UserParameter captured at construction, then the clicked view.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.userparam.ChoiceInfo;
import com.prinovo.app.motion.scene.userparam.UserParameter;


public final class ChoiceClickListener3 implements View.OnClickListener {
    public final ChoiceInfo choiceInfo;
    /**
     * Fixed per listener, so the listener built for index 2 passes 2 on every click, even if the
     * list of choices changes.
     */
    public final int index;
    public final EffectSettingsFragment effectsEditor;
    public final EffectSettingsFragment.ParamAdapter bindingHelper;
    public final UserParameter userParameter;

    public ChoiceClickListener3(ChoiceInfo choiceInfo, int index, EffectSettingsFragment effectsEditor, EffectSettingsFragment.ParamAdapter bindingHelper, UserParameter userParameter) {
        this.choiceInfo = choiceInfo;
        this.index = index;
        this.effectsEditor = effectsEditor;
        this.bindingHelper = bindingHelper;
        this.userParameter = userParameter;
    }

    @Override
    public final void onClick(View view) {
        EffectSettingsFragment.ParamAdapter.ParamViewHolder.onChoiceClicked(this.choiceInfo, this.index, this.effectsEditor, this.bindingHelper, this.userParameter, view);
    }
}
