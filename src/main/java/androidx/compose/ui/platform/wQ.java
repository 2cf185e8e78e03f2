/*
 * Shifts the node's top and bottom edges by the same offset; returns true when the position
 * changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class wQ {

    public static boolean XF(RenderNode node, int offset) {
        return node.offsetTopAndBottom(offset);
    }
}
