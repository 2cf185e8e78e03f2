/*
 * Static wrapper that allows or blocks force-dark for the view through View.setForceDarkAllowed.
 */
package androidx.compose.ui.platform;

import android.view.View;

public final class Sm {
    public static void XF(View view, boolean allow) {
        view.setForceDarkAllowed(allow);
    }
}
