/*
 * Asks the AccessibilityManager for its recommended timeout in milliseconds, given the original
 * timeout and the flags describing the UI content.
 */
package androidx.compose.ui.platform;

import android.view.accessibility.AccessibilityManager;

public final class I_2 {

    public static int XF(AccessibilityManager manager, int originalTimeoutMillis, int uiFlags) {
        return manager.getRecommendedTimeoutMillis(originalTimeoutMillis, uiFlags);
    }
}
