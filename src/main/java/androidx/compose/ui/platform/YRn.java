/*
 * Static wrapper over RenderNode.setScaleX; returns true when the horizontal scale changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class YRn {

    public static boolean XF(RenderNode node, float scaleX) {
        return node.setScaleX(scaleX);
    }
}
