/*
 * Returns the node's bottom edge, as last set by its position, through RenderNode.getBottom.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class TzC {

    public static int XF(RenderNode node) {
        return node.getBottom();
    }
}
