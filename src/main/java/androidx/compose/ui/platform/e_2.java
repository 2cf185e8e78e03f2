/*
 * Static wrapper over RenderNode.setCameraDistance, which takes a distance used for 3D rotations;
 * returns true when it changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class e_2 {

    public static boolean XF(RenderNode node, float cameraDistance) {
        return node.setCameraDistance(cameraDistance);
    }
}
