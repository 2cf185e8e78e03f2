/*
 * Returns the alpha currently set on the node through RenderNode.getAlpha.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class gtZ {

    public static float XF(RenderNode node) {
        return node.getAlpha();
    }
}
