/*
 * Sets the vertical scroll delta, in pixels, on the accessibility event through
 * AccessibilityEvent.setScrollDeltaY.
 */
package androidx.compose.ui.platform;

import android.view.accessibility.AccessibilityEvent;

public final class kL {
    public static void XF(AccessibilityEvent event, int scrollDeltaY) {
        event.setScrollDeltaY(scrollDeltaY);
    }
}
