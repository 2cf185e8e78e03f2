/*
 * Ends the display-list recording on the node; it must follow a beginRecording call such as the
 * one in uD.
 */
package androidx.compose.ui.platform;

import android.graphics.RenderNode;

public final class Tq_2 {
    public static void XF(RenderNode node) {
        node.endRecording();
    }

}
