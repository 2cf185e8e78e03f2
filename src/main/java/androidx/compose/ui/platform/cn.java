/*
 * Draws the given RenderNode's recorded display list into the canvas through
 * Canvas.drawRenderNode.
 */
package androidx.compose.ui.platform;

import android.graphics.Canvas;
import android.graphics.RenderNode;

public final class cn {

    public static void XF(Canvas canvas, RenderNode node) {
        canvas.drawRenderNode(node);
    }
}
