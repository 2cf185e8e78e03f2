/*
 * Reports whether the node clips its content to its bounds, through RenderNode.getClipToBounds.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class xn_2 {

    public static boolean XF(RenderNode node) {
        return node.getClipToBounds();
    }
}
