/*
 * Captures one parameter row's fragment, UserParameter, adapter, TextView and row view. On click,
 * it passes all five plus the clicked view to ParameterViewHolder.bindChoiceGroup.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParameterClickListener
implements View.OnClickListener {
    public final ParameterEditorFragment fragment;
    public final UserParameter parameter;
    public final ParameterEditorFragment.ParameterAdapter adapter;
    public final TextView textView;
    /**
     * The row view given at construction is separate from the view argument of onClick, and the
     * handler receives both.
     */
    public final View rowView;

    public ParameterClickListener(ParameterEditorFragment parameterEditorFragment, UserParameter userParameter, ParameterEditorFragment.ParameterAdapter parameterAdapter, TextView textView, View view) {
        this.fragment = parameterEditorFragment;
        this.parameter = userParameter;
        this.adapter = parameterAdapter;
        this.textView = textView;
        this.rowView = view;
    }

    @Override
    public final void onClick(View view) {
        ParameterEditorFragment.ParameterAdapter.ParameterViewHolder.bindChoiceGroup(this.fragment, this.parameter, this.adapter, this.textView, this.rowView, view);
    }
}
