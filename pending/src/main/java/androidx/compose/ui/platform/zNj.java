/*
 * Forwards touch-exploration on/off changes from the AccessibilityManager to rLs.s, passing the
 * rLs held in XF and the new enabled flag.
 */
package androidx.compose.ui.platform;

import android.view.accessibility.AccessibilityManager;

public final class zNj implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final rLs XF;

    public zNj(rLs helper) {
        this.XF = helper;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean isEnabled) {
        rLs.s(this.XF, isEnabled);
    }
}
