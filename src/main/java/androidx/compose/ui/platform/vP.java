/*
 * Static wrapper over RenderNode.setClipToOutline, which makes the node clip to its outline;
 * returns true when the flag changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class vP {

    public static boolean XF(RenderNode node, boolean clipToOutline) {
        return node.setClipToOutline(clipToOutline);
    }
}
