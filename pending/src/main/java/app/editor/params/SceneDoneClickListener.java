/*
 * Sends each click to SceneSettingsFragment.onDoneClick with the fragment captured at construction
 * and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class SceneDoneClickListener implements View.OnClickListener {
    public final SceneSettingsFragment owner;

    public SceneDoneClickListener(SceneSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SceneSettingsFragment.onDoneClick(this.owner, view);
    }
}
