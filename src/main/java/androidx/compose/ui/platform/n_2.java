/*
 * Static wrapper over RenderNode.setTranslationX; returns true when the translation changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class n_2 {

    public static boolean XF(RenderNode node, float translationX) {
        return node.setTranslationX(translationX);
    }
}
