/*
 * Forwards each click to the static ParameterEditFragment.refreshControls, passing the fragment
 * captured at construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class RefreshControlsClickListener implements View.OnClickListener {
    public final ParameterEditFragment parameterEditFragment;

    public RefreshControlsClickListener(ParameterEditFragment parameterEditFragment) {
        this.parameterEditFragment = parameterEditFragment;
    }

    @Override
    public final void onClick(View view) {
        ParameterEditFragment.refreshControls(this.parameterEditFragment, view);
    }
}
