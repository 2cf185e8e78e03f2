package app.editor.params;

import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final EffectController owner;

    public final ScaleSnapBuilder argument;

    public ViewClickDispatcher(EffectController effectController, ScaleSnapBuilder scaleSnapBuilder) {
        this.owner = effectController;
        this.argument = scaleSnapBuilder;
    }

    @Override
    public final void onClick(View view) {
        EffectController.onSnapBuilderClick(this.owner, this.argument, view);
    }
}
