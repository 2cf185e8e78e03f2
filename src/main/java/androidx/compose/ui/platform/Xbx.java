/*
 * Static wrapper that sets the colour of the view's ambient outline shadow through
 * View.setOutlineAmbientShadowColor.
 */
package androidx.compose.ui.platform;

import android.view.View;

public final class Xbx {
    public static void XF(View view, int color) {
        view.setOutlineAmbientShadowColor(color);
    }
}
