/*
 * Forwards a click to the static KeyframeSink.handleParameterClick with the EffectsEditor,
 * BindingHelper, UserParameter and KeyframeSink captured at construction, then the clicked view.
 * Here the BindingHelper comes before the UserParameter, in both the constructor and the forwarded
 * call. Sibling KeyframeSink listeners use the opposite order, so check the order when editing
 * call sites.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.userparam.UserParameter;

import editor.EffectsEditor.BindingHelper;
import editor.EffectsEditor.BindingHelper.KeyframeSink;

public final class ParamSelectClickListener implements View.OnClickListener {
    public final EffectsEditor effectsEditor;
    public final BindingHelper bindingHelper;
    public final UserParameter userParameter;
    public final KeyframeSink keyframeSink;

    public ParamSelectClickListener(EffectsEditor effectsEditor, BindingHelper bindingHelper, UserParameter userParameter, KeyframeSink keyframeSink) {
        this.effectsEditor = effectsEditor;
        this.bindingHelper = bindingHelper;
        this.userParameter = userParameter;
        this.keyframeSink = keyframeSink;
    }

    @Override
    public final void onClick(View view) {
        KeyframeSink.handleParameterClick(this.effectsEditor, this.bindingHelper, this.userParameter, this.keyframeSink, view);
    }
}
