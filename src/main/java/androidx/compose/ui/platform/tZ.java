/*
 * Static wrapper over RenderNode.setOutline, which sets or clears with null the node's outline;
 * returns true when it changed.
 */
package androidx.compose.ui.platform;

import android.graphics.Outline;
import android.graphics.RenderNode;

public final class tZ {

    public static boolean XF(RenderNode node, Outline outline) {
        return node.setOutline(outline);
    }
}
