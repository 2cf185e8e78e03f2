/*
 * Shifts the node's left and right edges by the same offset; returns true when the position
 * changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class r9H {

    public static boolean XF(RenderNode node, int offset) {
        return node.offsetLeftAndRight(offset);
    }
}
