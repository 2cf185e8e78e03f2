/*
 * Static wrapper over RenderNode.setAmbientShadowColor; returns true when the colour changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class cq_2 {

    public static boolean XF(RenderNode node, int color) {
        return node.setAmbientShadowColor(color);
    }
}
