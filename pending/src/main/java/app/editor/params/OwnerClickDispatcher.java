package app.editor.params;

import android.view.View;

public final class OwnerClickDispatcher implements View.OnClickListener {

    public final EffectController owner;

    public OwnerClickDispatcher(EffectController effectController) {
        this.owner = effectController;
    }

    @Override
    public final void onClick(View view) {
        EffectController.onButtonClick(this.owner, view);
    }
}
