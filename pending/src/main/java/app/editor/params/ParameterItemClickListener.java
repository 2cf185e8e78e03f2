/*
 * Handles a click on one parameter row of BorderAndShadowFragment. It forwards the captured
 * fragment, parameter, adapter, label, container and key to ParameterViewHolder.bindChecked, then
 * the clicked view.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParameterItemClickListener implements View.OnClickListener {

    public final BorderAndShadowFragment owner;

    public final UserParameter parameter;

    public final BorderAndShadowFragment.ParameterAdapter holder;

    public final TextView label;

    /**
     * Row view captured at bind time; the view passed to onClick is given separately and may be a
     * child of it.
     */
    public final View container;

    public final String key;

    public ParameterItemClickListener(BorderAndShadowFragment borderAndShadowFragment, UserParameter userParameter, BorderAndShadowFragment.ParameterAdapter parameterAdapter, TextView textView, View view, String str) {
        this.owner = borderAndShadowFragment;
        this.parameter = userParameter;
        this.holder = parameterAdapter;
        this.label = textView;
        this.container = view;
        this.key = str;
    }

    @Override
    public final void onClick(View view) {
        // The arguments keep the constructor's order, with the clicked view appended last.
        BorderAndShadowFragment.ParameterAdapter.ParameterViewHolder.bindChecked(this.owner, this.parameter, this.holder, this.label, this.container, this.key, view);
    }
}
