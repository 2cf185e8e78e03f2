/*
 * Copies the node's current transform into the caller's outMatrix; the matrix passed in is
 * overwritten and no new one is returned.
 */
package androidx.compose.ui.platform;

import android.graphics.Matrix;
import android.graphics.RenderNode;

public final class rD {

    public static void XF(RenderNode node, Matrix outMatrix) {
        node.getMatrix(outMatrix);
    }
}
