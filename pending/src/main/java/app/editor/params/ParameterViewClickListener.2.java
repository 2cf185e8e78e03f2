/*
 * Forwards clicks on a style-parameter row to
 * BorderAndShadowFragment.StyleParameterAdapter.ParameterViewHolder.bindView. It passes the
 * fragment, UserParameter, adapter, TextView, row view and a string captured at construction, then
 * the clicked view. The fields are final and the string is immutable, so each click repeats
 * exactly the arguments given when the listener was created.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

import app.editor.params.BorderAndShadowFragment.StyleParameterAdapter;
import app.editor.params.BorderAndShadowFragment.StyleParameterAdapter.ParameterViewHolder;

public final class ParameterViewClickListener implements View.OnClickListener {
    public final BorderAndShadowFragment borderAndShadowFragment;
    public final UserParameter userParameter;
    /**
     * Typed as BorderAndShadowFragment.StyleParameterAdapter, the adapter type that bindView
     * receives, whatever the field's name suggests.
     */
    public final StyleParameterAdapter parameterAdapter;
    public final TextView textView;
    public final View itemView;
    public final String text;

    public ParameterViewClickListener(BorderAndShadowFragment borderAndShadowFragment, UserParameter userParameter, StyleParameterAdapter parameterAdapter, TextView textView, View itemView, String text) {
        this.borderAndShadowFragment = borderAndShadowFragment;
        this.userParameter = userParameter;
        this.parameterAdapter = parameterAdapter;
        this.textView = textView;
        this.itemView = itemView;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        ParameterViewHolder.bindView(this.borderAndShadowFragment, this.userParameter, this.parameterAdapter, this.textView, this.itemView, this.text, view);
    }
}
