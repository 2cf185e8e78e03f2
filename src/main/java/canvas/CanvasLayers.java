package canvas;

import android.graphics.Canvas;

/** Layer allocation primitives. */
public class CanvasLayers {
  /** {@code Canvas#saveLayerAlpha(float, float, float, float, int)}. */
  public static int saveLayerAlpha(
      Canvas canvas, float left, float top, float right, float bottom, int alpha) {
    // Returns the save count; pass it to restoreToCount to drop this layer.
    return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
  }
}
