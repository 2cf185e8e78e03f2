/*
 * Applies the RenderEffect to the whole view through View.setRenderEffect; passing null removes
 * any effect set earlier.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderEffect;
import android.view.View;

public final class wS {
    public static void XF(View view, RenderEffect renderEffect) {
        view.setRenderEffect(renderEffect);
    }
}
