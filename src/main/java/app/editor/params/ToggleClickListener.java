/*
 * Sends each click to ParameterEditFragment.onToggleClick with the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final ParameterEditFragment owner;

    public ToggleClickListener(ParameterEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ParameterEditFragment.onToggleClick(this.owner, view);
    }
}
