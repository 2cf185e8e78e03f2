/*
 * Static wrapper over RenderNode.setPivotY; returns true when the pivot value changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class cy {

    public static boolean XF(RenderNode node, float pivotY) {
        return node.setPivotY(pivotY);
    }
}
