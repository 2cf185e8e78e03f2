/*
 * Drops the node's recorded display list through RenderNode.discardDisplayList, after which
 * hasDisplayList reports false.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class r_2 {
    public static void XF(RenderNode node) {
        node.discardDisplayList();
    }
}
