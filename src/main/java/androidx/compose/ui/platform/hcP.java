/*
 * Static wrapper over RenderNode.setClipToBounds; returns true when the clipping flag changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class hcP {

    public static boolean XF(RenderNode node, boolean clipToBounds) {
        return node.setClipToBounds(clipToBounds);
    }
}
