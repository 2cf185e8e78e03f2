/*
 * Holds one ParameterEditorFragment row's adapter, UserParameter, fragment, two
 * AppCompatTextViews, a ValueSpinner, position, TextView and row view. On click, it passes them
 * with the clicked view to ParameterViewHolder.bindParameter.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;
import com.prinovo.widget.ValueSpinner;

public final class ValueSpinnerClickListener
implements View.OnClickListener {
    public final ParameterEditorFragment.ParameterAdapter adapter;
    public final UserParameter parameter;
    public final ParameterEditorFragment fragment;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public final ValueSpinner spinner;
    /**
     * Position fixed at construction, so a click always reports the index the row had when this
     * listener was created.
     */
    public final int position;
    public final TextView textView;
    public final View rowView;

    public ValueSpinnerClickListener(ParameterEditorFragment.ParameterAdapter parameterAdapter, UserParameter userParameter, ParameterEditorFragment parameterEditorFragment, AppCompatTextView firstTextView, AppCompatTextView secondTextView, ValueSpinner valueSpinner, int position, TextView textView, View view) {
        this.adapter = parameterAdapter;
        this.parameter = userParameter;
        this.fragment = parameterEditorFragment;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.spinner = valueSpinner;
        this.position = position;
        this.textView = textView;
        this.rowView = view;
    }

    @Override
    public final void onClick(View view) {
        // Unlike SpinnerClickListener, this carries no text, and the UserParameter precedes the
        // fragment. The order must match bindParameter's parameter list.
        ParameterEditorFragment.ParameterAdapter.ParameterViewHolder.bindParameter(this.adapter, this.parameter, this.fragment, this.firstTextView, this.secondTextView, this.spinner, this.position, this.textView, this.rowView, view);
    }
}
