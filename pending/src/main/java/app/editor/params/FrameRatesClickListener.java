/*
 * Forwards each click to the static SceneSettingsFragment.showFrameRates, passing the fragment
 * stored at construction and then the clicked view. The fragment reference is final.
 */
package app.editor.params;

import android.view.View;

public final class FrameRatesClickListener implements View.OnClickListener {
    public final SceneSettingsFragment sceneSettingsFragment;

    public FrameRatesClickListener(SceneSettingsFragment sceneSettingsFragment) {
        this.sceneSettingsFragment = sceneSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SceneSettingsFragment.showFrameRates(this.sceneSettingsFragment, view);
    }
}
