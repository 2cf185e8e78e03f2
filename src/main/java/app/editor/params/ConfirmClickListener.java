/*
 * Forwards each click to the static ParameterEditFragment.onConfirmClick, passing the fragment
 * captured at construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ParameterEditFragment parameterEditFragment;

    public ConfirmClickListener(ParameterEditFragment parameterEditFragment) {
        this.parameterEditFragment = parameterEditFragment;
    }

    @Override
    public final void onClick(View view) {
        ParameterEditFragment.onConfirmClick(this.parameterEditFragment, view);
    }
}
