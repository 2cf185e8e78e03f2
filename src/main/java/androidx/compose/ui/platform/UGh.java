/*
 * Returns the node's right edge, as last set by its position, through RenderNode.getRight.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class UGh {

    public static int XF(RenderNode node) {
        return node.getRight();
    }
}
