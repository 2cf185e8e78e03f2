/*
 * Returns the node's height, which is bottom minus top of its position, through
 * RenderNode.getHeight.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class s2 {

    public static int XF(RenderNode node) {
        return node.getHeight();
    }
}
