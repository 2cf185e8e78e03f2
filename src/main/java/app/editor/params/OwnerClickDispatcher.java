/*
 * Forwards each click to ParameterEditFragment.onButtonClick, passing the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickDispatcher implements View.OnClickListener {

    public final ParameterEditFragment owner;

    public OwnerClickDispatcher(ParameterEditFragment effectController) {
        this.owner = effectController;
    }

    @Override
    public final void onClick(View view) {
        ParameterEditFragment.onButtonClick(this.owner, view);
    }
}
