/*
 * Static wrapper over RenderNode.setElevation; returns true when the elevation value changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class Ckc {

    public static boolean XF(RenderNode node, float elevation) {
        return node.setElevation(elevation);
    }
}
