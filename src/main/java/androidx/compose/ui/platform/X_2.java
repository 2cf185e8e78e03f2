/*
 * Returns the node's top edge, as last set by its position, through RenderNode.getTop.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class X_2 {

    public static int XF(RenderNode node) {
        return node.getTop();
    }
}
