/*
 * Sets the horizontal scroll delta, in pixels, on the accessibility event through
 * AccessibilityEvent.setScrollDeltaX.
 */
package androidx.compose.ui.platform;

import android.view.accessibility.AccessibilityEvent;

public final class vME {
    public static void XF(AccessibilityEvent event, int scrollDeltaX) {
        event.setScrollDeltaX(scrollDeltaX);
    }
}
