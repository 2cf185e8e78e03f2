/*
 * Static wrapper over RenderNode.setHasOverlappingRendering that passes the flag through and
 * returns true when the value changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class XCu {

    public static boolean XF(RenderNode node, boolean hasOverlappingRendering) {
        return node.setHasOverlappingRendering(hasOverlappingRendering);
    }
}
