package canvas.ops;

import android.graphics.BlendMode;
import android.graphics.Canvas;

/** Canvas.drawColor(int, BlendMode). color-int fill helper. */
public final class CanvasDrawColorIntBlend {
  /** Fills the canvas with {@code color} using the supplied blend mode. */
  public static void drawColor(Canvas canvas, int color, BlendMode blendMode) {
    // color is an ARGB int, unlike the overloads that take packed Color longs.
    canvas.drawColor(color, blendMode);
  }
}
