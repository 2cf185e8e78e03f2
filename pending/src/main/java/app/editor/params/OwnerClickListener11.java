/*
 * Forwards clicks to SceneSettingsFragment.showNestedMenu, passing the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener11
implements View.OnClickListener {
    public final SceneSettingsFragment fragment;

    public OwnerClickListener11(SceneSettingsFragment sceneSettingsFragment) {
        this.fragment = sceneSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        SceneSettingsFragment.showNestedMenu(this.fragment, view);
    }
}
