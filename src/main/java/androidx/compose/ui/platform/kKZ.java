/*
 * Static wrapper over RenderNode.setTranslationY; returns true when the translation changed.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class kKZ {

    public static boolean XF(RenderNode node, float translationY) {
        return node.setTranslationY(translationY);
    }
}
