/*
 * Static wrapper over RenderNode.setScaleY; returns true when the vertical scale changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class IS {

    public static boolean XF(RenderNode node, float scaleY) {
        return node.setScaleY(scaleY);
    }
}
