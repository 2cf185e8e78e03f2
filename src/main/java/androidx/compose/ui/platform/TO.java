/*
 * Static wrapper over RenderNode.setRotationZ; returns true when the rotation value changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class TO {

    public static boolean XF(RenderNode node, float rotationZ) {
        return node.setRotationZ(rotationZ);
    }
}
