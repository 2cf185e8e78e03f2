/*
 * Forwards a click to SceneSettingsFragment.showRootMenu with the captured fragment, an
 * ImageButtonDelegates object, a list and the clicked view. The list is held by reference, so
 * later changes to it show on the next click.
 */
package app.editor.params;

import android.view.View;

import java.util.List;

public final class RootMenuClickListener implements View.OnClickListener {
    public final SceneSettingsFragment owner;
    public final com.prinovo.app.motion.activities.main.ImageButtonDelegates delegates;
    public final List list;

    public RootMenuClickListener(SceneSettingsFragment owner, com.prinovo.app.motion.activities.main.ImageButtonDelegates delegates, List list) {
        this.owner = owner;
        this.delegates = delegates;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        SceneSettingsFragment.showRootMenu(this.owner, this.delegates, this.list, view);
    }
}
