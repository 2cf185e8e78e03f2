/*
 * Static wrapper over RenderNode.setRotationX; returns true when the rotation changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class tk {

    public static boolean XF(RenderNode node, float rotationX) {
        return node.setRotationX(rotationX);
    }
}
