/*
 * On click, passes the ChoiceInfo, its int index, the ParameterEditorFragment, the adapter and the
 * UserParameter captured at construction to ParameterViewHolder.bindChoice. The clicked view is
 * passed last.
 */
package app.editor.params;

import android.view.View;

import app.editor.params.ParameterEditorFragment.ParameterAdapter;

import com.prinovo.app.motion.scene.userparam.ChoiceInfo;
import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ChoiceClickListener2 implements View.OnClickListener {
    public final ChoiceInfo choice;
    public final int index;
    public final ParameterEditorFragment owner;
    public final ParameterAdapter adapter;
    public final UserParameter parameter;

    /**
     * The index is copied as an int here, so bindChoice always receives the value given at
     * construction.
     */
    public ChoiceClickListener2(ChoiceInfo choice, int index, ParameterEditorFragment owner, ParameterAdapter adapter, UserParameter parameter) {
        this.choice = choice;
        this.index = index;
        this.owner = owner;
        this.adapter = adapter;
        this.parameter = parameter;
    }

    @Override
    public final void onClick(View view) {
        ParameterAdapter.ParameterViewHolder.bindChoice(this.choice, this.index, this.owner, this.adapter, this.parameter, view);
    }
}
