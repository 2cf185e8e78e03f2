/*
 * Forwards a click to the static KeyframeSink.onBindView, passing the EffectsEditor,
 * UserParameter, BindingHelper and KeyframeSink captured at construction, then the clicked view.
 * KeyframeSink is both the class that owns the handler and one of its arguments. The handler
 * receives the particular sink instance this listener was built with.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.userparam.UserParameter;

import editor.EffectsEditor.BindingHelper;
import editor.EffectsEditor.BindingHelper.KeyframeSink;

public final class ParamDetailClickListener implements View.OnClickListener {
    public final EffectsEditor effectsEditor;
    public final UserParameter userParameter;
    public final BindingHelper bindingHelper;
    public final KeyframeSink keyframeSink;

    public ParamDetailClickListener(EffectsEditor effectsEditor, UserParameter userParameter, BindingHelper bindingHelper, KeyframeSink keyframeSink) {
        this.effectsEditor = effectsEditor;
        this.userParameter = userParameter;
        this.bindingHelper = bindingHelper;
        this.keyframeSink = keyframeSink;
    }

    @Override
    public final void onClick(View view) {
        KeyframeSink.onBindView(this.effectsEditor, this.userParameter, this.bindingHelper, this.keyframeSink, view);
    }
}
