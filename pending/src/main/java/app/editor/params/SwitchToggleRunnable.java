/*
 * When run, calls ParamViewHolder.toggleSwitch with the captured Switch and view, so the toggle
 * can be posted to run later.
 */
package app.editor.params;

import android.view.View;
import android.widget.Switch;

public final class SwitchToggleRunnable implements Runnable {

    public final Switch switchView;

    public final View view;

    public SwitchToggleRunnable(Switch switchR, View view2) {
        this.switchView = switchR;
        this.view = view2;
    }

    @Override
    public final void run() {
        EffectSettingsFragment.ParamAdapter.ParamViewHolder.toggleSwitch(this.switchView, this.view);
    }
}
