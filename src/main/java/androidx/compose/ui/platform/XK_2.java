/*
 * Static wrapper over RenderNode.setSpotShadowColor; returns true when the colour changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class XK_2 {

    public static boolean XF(RenderNode node, int color) {
        return node.setSpotShadowColor(color);
    }
}
