/*
 * Ties a time value to a click: each press calls EffectsEditor.onTimeClick with the editor, that
 * long and the clicked view. A listener built with 1500 always passes 1500.
 */
package app.editor.params;

import android.view.View;

public final class TimeClickListener implements View.OnClickListener {
    public final EffectsEditor effectsEditor;
    public final long time;

    public TimeClickListener(EffectsEditor effectsEditor, long time) {
        this.effectsEditor = effectsEditor;
        this.time = time;
    }

    @Override
    public final void onClick(View view) {
        EffectsEditor.onTimeClick(this.effectsEditor, this.time, view);
    }
}
