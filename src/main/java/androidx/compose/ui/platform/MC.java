/*
 * Returns the view's unique drawing id through View.getUniqueDrawingId, as a long.
 */
package androidx.compose.ui.platform;

import android.view.View;

public final class MC {
    public static long XF(View view) {
        return view.getUniqueDrawingId();
    }
}
