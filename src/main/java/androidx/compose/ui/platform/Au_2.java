/*
 * Static wrapper over RenderNode.setPivotX; returns true when the pivot value changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class Au_2 {

    public static boolean XF(RenderNode node, float pivotX) {
        return node.setPivotX(pivotX);
    }
}
