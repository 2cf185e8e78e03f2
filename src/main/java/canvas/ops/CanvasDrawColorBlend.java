package canvas.ops;

import android.graphics.BlendMode;
import android.graphics.Canvas;

/** Canvas.drawColor(long, BlendMode). long-color fill with blend mode. */
public final class CanvasDrawColorBlend {
  /**
   * color is a packed Color long; blendMode replaces the default source-over.
   */
  public static void drawColor(Canvas canvas, long color, BlendMode blendMode) {
    canvas.drawColor(color, blendMode);
  }
}
