/*
 * Handles a click on one choice in a BorderAndShadowFragment parameter list. It hands the choice,
 * its position, the fragment, the adapter and the clicked view to
 * ParameterViewHolder.onChoiceSelected.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.userparam.ChoiceInfo;

public final class ChoiceClickListener implements View.OnClickListener {

    public final ChoiceInfo choice;

    /**
     * Position of the choice, fixed when the listener is built. If the list is rebound, a new
     * listener is needed for the new position to be seen.
     */
    public final int index;

    public final BorderAndShadowFragment owner;

    public final BorderAndShadowFragment.ParameterAdapter holder;

    public ChoiceClickListener(ChoiceInfo choiceInfo, int i, BorderAndShadowFragment borderAndShadowFragment, BorderAndShadowFragment.ParameterAdapter parameterAdapter) {
        this.choice = choiceInfo;
        this.index = i;
        this.owner = borderAndShadowFragment;
        this.holder = parameterAdapter;
    }

    @Override
    public final void onClick(View view) {
        BorderAndShadowFragment.ParameterAdapter.ParameterViewHolder.onChoiceSelected(this.choice, this.index, this.owner, this.holder, view);
    }
}
