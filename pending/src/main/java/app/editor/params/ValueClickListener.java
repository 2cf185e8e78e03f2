/*
 * Records one ParameterEditorFragment row's adapter, fragment, view holder, UserParameter,
 * TextView and row view. On click, it forwards them with the clicked view to
 * ParameterViewHolder.bindRow.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ValueClickListener
implements View.OnClickListener {
    public final ParameterEditorFragment.ParameterAdapter adapter;
    public final ParameterEditorFragment fragment;
    /**
     * The holder captured when the listener was made; every click passes this same holder to
     * bindRow.
     */
    public final ParameterEditorFragment.ParameterAdapter.ParameterViewHolder viewHolder;
    public final UserParameter parameter;
    public final TextView textView;
    public final View rowView;

    public ValueClickListener(ParameterEditorFragment.ParameterAdapter parameterAdapter, ParameterEditorFragment parameterEditorFragment, ParameterEditorFragment.ParameterAdapter.ParameterViewHolder parameterViewHolder, UserParameter userParameter, TextView textView, View view) {
        this.adapter = parameterAdapter;
        this.fragment = parameterEditorFragment;
        this.viewHolder = parameterViewHolder;
        this.parameter = userParameter;
        this.textView = textView;
        this.rowView = view;
    }

    @Override
    public final void onClick(View view) {
        // Order matches the constructor: adapter first, fragment second, clicked view last.
        ParameterEditorFragment.ParameterAdapter.ParameterViewHolder.bindRow(this.adapter, this.fragment, this.viewHolder, this.parameter, this.textView, this.rowView, view);
    }
}
