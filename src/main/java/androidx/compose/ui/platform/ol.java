/*
 * Sets all four edges of the node in one call through RenderNode.setPosition; returns true when
 * any edge changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class ol {

    public static boolean XF(RenderNode node, int left, int top, int right, int bottom) {
        return node.setPosition(left, top, right, bottom);
    }
}
