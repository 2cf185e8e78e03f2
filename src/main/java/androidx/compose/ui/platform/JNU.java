/*
 * Static wrapper that turns the view's default focus highlight on or off through
 * View.setDefaultFocusHighlightEnabled.
 */
package androidx.compose.ui.platform;

import android.view.View;

public final class JNU {
    public static void XF(View view, boolean defaultFocusHighlightEnabled) {
        view.setDefaultFocusHighlightEnabled(defaultFocusHighlightEnabled);
    }
}
