/*
 * Runs BorderAndShadowFragment.onPopupDismissed for the captured fragment each time the
 * PopupWindow it is attached to is dismissed.
 */
package app.editor.params;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {

    public final BorderAndShadowFragment owner;

    public DismissListener(BorderAndShadowFragment borderAndShadowFragment) {
        this.owner = borderAndShadowFragment;
    }

    @Override
    public final void onDismiss() {
        BorderAndShadowFragment.onPopupDismissed(this.owner);
    }
}
