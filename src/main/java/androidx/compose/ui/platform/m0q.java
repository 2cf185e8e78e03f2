/*
 * Static wrapper that sets the colour of the view's spot outline shadow through
 * View.setOutlineSpotShadowColor.
 */
package androidx.compose.ui.platform;

import android.view.View;

public final class m0q {
    public static void XF(View view, int color) {
        view.setOutlineSpotShadowColor(color);
    }
}
