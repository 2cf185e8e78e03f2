/*
 * Static wrapper over RenderNode.setRenderEffect that applies or clears, when null, the node's
 * RenderEffect and returns the node's boolean result.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;

public final class gy {

    public static boolean XF(RenderNode node, RenderEffect renderEffect) {
        return node.setRenderEffect(renderEffect);
    }
}
