/*
 * Static wrapper over View.setFocusable(int), which takes one of View's integer focus modes rather
 * than a boolean.
 */
package androidx.compose.ui.platform;

import android.view.View;

public final class CI {
    public static void XF(View view, int focusable) {
        view.setFocusable(focusable);
    }
}
