/*
 * Reports whether the node holds a recorded display list, through RenderNode.hasDisplayList.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class ja {
    public static boolean XF(RenderNode node) {
        return node.hasDisplayList();
    }
}
