/*
 * Starts display-list recording on the node and returns the canvas to draw into; the recording
 * must be closed by endRecording, as in Tq_2.
 */
package androidx.compose.ui.platform;

import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

public final class uD {
    public static RecordingCanvas XF(RenderNode node) {
        return node.beginRecording();
    }

}
