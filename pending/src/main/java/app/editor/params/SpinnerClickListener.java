/*
 * Captures one BorderAndShadowFragment parameter row: its adapter, fragment, UserParameter, two
 * AppCompatTextViews, a ValueSpinner, position, TextView, row view and text. On click, it passes
 * all of them plus the clicked view to ParameterViewHolder.bindSpinner.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;
import com.prinovo.widget.ValueSpinner;

public final class SpinnerClickListener
implements View.OnClickListener {
    public final BorderAndShadowFragment.ParameterAdapter adapter;
    public final BorderAndShadowFragment fragment;
    public final UserParameter parameter;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public final ValueSpinner spinner;
    /**
     * Position fixed at construction; the handler receives this value even if the row has moved
     * since.
     */
    public final int position;
    public final TextView textView;
    public final View rowView;
    public final String text;

    public SpinnerClickListener(BorderAndShadowFragment.ParameterAdapter parameterAdapter, BorderAndShadowFragment borderAndShadowFragment, UserParameter userParameter, AppCompatTextView firstTextView, AppCompatTextView secondTextView, ValueSpinner valueSpinner, int position, TextView textView, View view, String text) {
        this.adapter = parameterAdapter;
        this.fragment = borderAndShadowFragment;
        this.parameter = userParameter;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.spinner = valueSpinner;
        this.position = position;
        this.textView = textView;
        this.rowView = view;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // The adapter precedes the fragment in this call, while ValueSpinnerClickListener passes
        // the parameter before the fragment. Each must match its own handler's parameter list.
        BorderAndShadowFragment.ParameterAdapter.ParameterViewHolder.bindSpinner(this.adapter, this.fragment, this.parameter, this.firstTextView, this.secondTextView, this.spinner, this.position, this.textView, this.rowView, this.text, view);
    }
}
