/*
 * Forwards accessibility on/off changes from the AccessibilityManager to the rLs stored in XF by
 * calling rLs.km with that helper and the new enabled flag.
 */
package androidx.compose.ui.platform;

import android.view.accessibility.AccessibilityManager;

public final class GcS implements AccessibilityManager.AccessibilityStateChangeListener {
    public final rLs XF;

    public GcS(rLs helper) {
        this.XF = helper;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean isEnabled) {
        rLs.km(this.XF, isEnabled);
    }
}
