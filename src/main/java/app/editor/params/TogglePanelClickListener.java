/*
 * Forwards each click to the static ParameterEditFragment.onTogglePanelClicked, passing the
 * fragment captured at construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class TogglePanelClickListener implements View.OnClickListener {
    public final ParameterEditFragment parameterEditFragment;

    public TogglePanelClickListener(ParameterEditFragment parameterEditFragment) {
        this.parameterEditFragment = parameterEditFragment;
    }

    @Override
    public final void onClick(View view) {
        ParameterEditFragment.onTogglePanelClicked(this.parameterEditFragment, view);
    }
}
