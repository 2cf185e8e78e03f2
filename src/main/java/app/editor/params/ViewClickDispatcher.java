/*
 * Forwards each click to ParameterEditFragment.onSnapBuilderClick with the captured fragment, the
 * ScaleSnapBuilder and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final ParameterEditFragment owner;

    /**
     * Builder fixed at construction and passed unchanged to every click.
     */
    public final ScaleSnapBuilder argument;

    public ViewClickDispatcher(ParameterEditFragment effectController, ScaleSnapBuilder scaleSnapBuilder) {
        this.owner = effectController;
        this.argument = scaleSnapBuilder;
    }

    @Override
    public final void onClick(View view) {
        ParameterEditFragment.onSnapBuilderClick(this.owner, this.argument, view);
    }
}
