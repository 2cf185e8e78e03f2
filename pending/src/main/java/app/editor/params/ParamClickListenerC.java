/*
 * Captures a BorderAndShadowFragment, one of its ParamViewHolders, a UserParameter, the
 * ParamAdapter, a label, an anchor view and a string key. On click it passes them, with the
 * clicked view, to the static ParamViewHolder.bind.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParamClickListenerC implements View.OnClickListener {
    public final BorderAndShadowFragment owner;
    public final BorderAndShadowFragment.ParamAdapter.ParamViewHolder holder;
    public final UserParameter parameter;
    /**
     * Holds the adapter, while holder holds the view holder; the static bind call takes holder
     * before parameter and item after it, matching the constructor's order.
     */
    public final BorderAndShadowFragment.ParamAdapter item;
    public final TextView label;
    public final View anchor;
    public final String key;

    public ParamClickListenerC(BorderAndShadowFragment borderAndShadowFragment, BorderAndShadowFragment.ParamAdapter.ParamViewHolder paramViewHolder, UserParameter userParameter, BorderAndShadowFragment.ParamAdapter paramAdapter, TextView textView, View view, String str) {
        this.owner = borderAndShadowFragment;
        this.holder = paramViewHolder;
        this.parameter = userParameter;
        this.item = paramAdapter;
        this.label = textView;
        this.anchor = view;
        this.key = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BorderAndShadowFragment.ParamAdapter.ParamViewHolder.bind(this.owner, this.holder, this.parameter, this.item, this.label, this.anchor, this.key, view);
    }
}
