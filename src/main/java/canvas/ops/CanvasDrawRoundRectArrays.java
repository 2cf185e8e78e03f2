/*
 * Fills the region between two rounded rectangles whose corners each get their own radii. Each
 * radii array holds eight values, one x,y pair per corner.
 */
package canvas.ops;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Canvas.drawDoubleRoundRect(RectF, float[], RectF, float[], Paint). per-corner radii. */
public final class CanvasDrawRoundRectArrays {
  public static void drawDoubleRoundRect(
      Canvas canvas,
      RectF outer,
      float[] outerRadii,
      RectF inner,
      float[] innerRadii,
      Paint paint) {
    canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint);
  }
}
