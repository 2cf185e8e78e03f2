/*
 * Replays a spinner row's context on click to ParameterViewHolder.bindSpinnerRow. It passes the
 * ParameterEditorFragment adapter, the UserParameter, the fragment, two AppCompatTextViews, a
 * ValueSpinner, a TextView and a view, all captured at construction, followed by the clicked view.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.editor.params.ParameterEditorFragment.ParameterAdapter;

import com.prinovo.app.motion.scene.userparam.UserParameter;
import com.prinovo.widget.ValueSpinner;

public final class SpinnerRowClickListener implements View.OnClickListener {
    public final ParameterAdapter adapter;
    public final UserParameter parameter;
    public final ParameterEditorFragment owner;
    public final AppCompatTextView label;
    public final AppCompatTextView value;
    public final ValueSpinner spinner;
    public final TextView text;
    public final View view;

    /**
     * Label and value share the type AppCompatTextView. Swapping them at a call site still
     * compiles, yet hands bindSpinnerRow the views in the wrong places.
     */
    public SpinnerRowClickListener(ParameterAdapter adapter, UserParameter parameter, ParameterEditorFragment owner, AppCompatTextView label, AppCompatTextView value, ValueSpinner spinner, TextView text, View view) {
        this.adapter = adapter;
        this.parameter = parameter;
        this.owner = owner;
        this.label = label;
        this.value = value;
        this.spinner = spinner;
        this.text = text;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        ParameterAdapter.ParameterViewHolder.bindSpinnerRow(this.adapter, this.parameter, this.owner, this.label, this.value, this.spinner, this.text, this.view, clicked);
    }
}
