/*
 * Holds what a style-parameter row needs when its value control is clicked: the
 * StyleParameterAdapter, the BorderAndShadowFragment, the UserParameter, two AppCompatTextViews, a
 * ValueSpinner, a TextView, the row view and a string. Each click forwards all nine, in
 * constructor order, plus the clicked view, to ParameterViewHolder.bindSpinner.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;
import com.prinovo.widget.ValueSpinner;

import app.editor.params.BorderAndShadowFragment.StyleParameterAdapter;
import app.editor.params.BorderAndShadowFragment.StyleParameterAdapter.ParameterViewHolder;

public final class SpinnerClickListener3 implements View.OnClickListener {
    /**
     * The adapter leads here, whereas the sibling ParameterViewClickListener puts the fragment
     * first. Keep the constructor order and the forwarded order in step.
     */
    public final StyleParameterAdapter parameterAdapter;
    public final BorderAndShadowFragment borderAndShadowFragment;
    public final UserParameter userParameter;
    /**
     * The two AppCompatTextViews share a type, so swapping them at the constructor call still
     * compiles and silently swaps them in bindSpinner.
     */
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public final ValueSpinner valueSpinner;
    public final TextView textView;
    public final View itemView;
    public final String text;

    public SpinnerClickListener3(StyleParameterAdapter parameterAdapter, BorderAndShadowFragment borderAndShadowFragment, UserParameter userParameter, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ValueSpinner valueSpinner, TextView textView, View itemView, String text) {
        this.parameterAdapter = parameterAdapter;
        this.borderAndShadowFragment = borderAndShadowFragment;
        this.userParameter = userParameter;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
        this.valueSpinner = valueSpinner;
        this.textView = textView;
        this.itemView = itemView;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        ParameterViewHolder.bindSpinner(this.parameterAdapter, this.borderAndShadowFragment, this.userParameter, this.firstTextView, this.secondTextView, this.valueSpinner, this.textView, this.itemView, this.text, view);
    }
}
