/*
 * Keeps the values a border-and-shadow parameter row had when its listener was built, and replays
 * them on click. The fragment, the UserParameter, the adapter, a label, a view and a text string
 * go to ParameterViewHolder.bindValueView, with the clicked view last.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import app.editor.params.BorderAndShadowFragment.ParameterAdapter;
import app.editor.params.BorderAndShadowFragment.ParameterAdapter.ParameterViewHolder;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class BorderValueClickListener implements View.OnClickListener {
    public final BorderAndShadowFragment owner;
    public final UserParameter parameter;
    public final ParameterAdapter item;
    public final TextView label;
    public final View view;
    public final String text;

    /**
     * Arguments are stored as given without checks, so a null shows up only when bindValueView
     * uses it.
     */
    public BorderValueClickListener(BorderAndShadowFragment owner, UserParameter parameter, ParameterAdapter item, TextView label, View view, String text) {
        this.owner = owner;
        this.parameter = parameter;
        this.item = item;
        this.label = label;
        this.view = view;
        this.text = text;
    }

    @Override
    public final void onClick(View clicked) {
        ParameterViewHolder.bindValueView(this.owner, this.parameter, this.item, this.label, this.view, this.text, clicked);
    }
}
