/*
 * Returns the node's width, which is right minus left of its position, through
 * RenderNode.getWidth.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class fWM {

    public static int XF(RenderNode node) {
        return node.getWidth();
    }
}
