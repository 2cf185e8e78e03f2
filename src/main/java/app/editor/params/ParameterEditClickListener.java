/*
 * On click, passes the ParameterEditFragment and ScaleSnapBuilder captured at construction, plus
 * the clicked view, to ParameterEditFragment.bindPanel. The builder is held by reference, so its
 * state at click time is what the handler sees.
 */
package app.editor.params;

import android.view.View;

public final class ParameterEditClickListener implements View.OnClickListener {
    public final ParameterEditFragment owner;
    public final ScaleSnapBuilder snapBuilder;

    public ParameterEditClickListener(ParameterEditFragment parameterEditFragment, ScaleSnapBuilder snapBuilder) {
        this.owner = parameterEditFragment;
        this.snapBuilder = snapBuilder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ParameterEditFragment.bindPanel(this.owner, this.snapBuilder, view);
    }
}
