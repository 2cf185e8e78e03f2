/*
 * Static wrapper over RenderNode.setAlpha; returns true when the alpha value changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class s1 {

    public static boolean XF(RenderNode node, float alpha) {
        return node.setAlpha(alpha);
    }
}
