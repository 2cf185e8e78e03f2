/*
 * Carries the context for one text row: an EffectsEditor, a UserParameter, a BindingHelper, a
 * TextView, the row view, a KeyframeSink and a string, all fixed at construction. Each click
 * forwards them in that order, followed by the clicked view, to the static
 * KeyframeSink.bindTextRow. A row view reused for another parameter therefore needs a new
 * listener.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

import editor.EffectsEditor.BindingHelper;
import editor.EffectsEditor.BindingHelper.KeyframeSink;

public final class TextRowClickListener implements View.OnClickListener {
    public final EffectsEditor effectsEditor;
    public final UserParameter userParameter;
    public final BindingHelper bindingHelper;
    public final TextView textView;
    public final View itemView;
    public final KeyframeSink keyframeSink;
    public final String text;

    public TextRowClickListener(EffectsEditor effectsEditor, UserParameter userParameter, BindingHelper bindingHelper, TextView textView, View itemView, KeyframeSink keyframeSink, String text) {
        this.effectsEditor = effectsEditor;
        this.userParameter = userParameter;
        this.bindingHelper = bindingHelper;
        this.textView = textView;
        this.itemView = itemView;
        this.keyframeSink = keyframeSink;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        KeyframeSink.bindTextRow(this.effectsEditor, this.userParameter, this.bindingHelper, this.textView, this.itemView, this.keyframeSink, this.text, view);
    }
}
