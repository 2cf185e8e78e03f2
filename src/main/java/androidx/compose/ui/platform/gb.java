/*
 * Returns the elevation currently set on the node through RenderNode.getElevation.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class gb {

    public static float XF(RenderNode node) {
        return node.getElevation();
    }
}
