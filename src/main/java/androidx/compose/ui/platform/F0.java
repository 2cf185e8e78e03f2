/*
 * Returns the node's left edge, as last set by its position, through RenderNode.getLeft.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class F0 {

    public static int XF(RenderNode node) {
        return node.getLeft();
    }
}
