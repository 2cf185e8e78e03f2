/*
 * Static wrapper over RenderNode.setRotationY; returns true when the rotation changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class n5c {

    public static boolean XF(RenderNode node, float rotationY) {
        return node.setRotationY(rotationY);
    }
}
