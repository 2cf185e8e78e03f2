/*
 * Reports whether the node clips its content to its outline, through RenderNode.getClipToOutline.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class htm {

    public static boolean XF(RenderNode node) {
        return node.getClipToOutline();
    }
}
