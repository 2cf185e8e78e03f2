/*
 * Static wrapper over RenderNode.setUseCompositingLayer that passes the flag and the optional
 * Paint straight through and returns the node's boolean result.
 */
package androidx.compose.ui.platform;

import android.graphics.Paint;
import android.graphics.RenderNode;

public final class ADN {

    public static boolean XF(RenderNode node, boolean useCompositingLayer, Paint paint) {
        return node.setUseCompositingLayer(useCompositingLayer, paint);
    }
}
