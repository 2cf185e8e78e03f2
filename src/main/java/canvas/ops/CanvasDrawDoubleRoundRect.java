/*
 * Draws the area between an outer and an inner rounded rectangle, each with its own x and y corner
 * radii, by forwarding to Canvas.drawDoubleRoundRect.
 */
package canvas.ops;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Canvas.drawDoubleRoundRect(RectF, float, float, RectF, float, float, Paint). */
public final class CanvasDrawDoubleRoundRect {
  public static void drawDoubleRoundRect(
      Canvas canvas,
      RectF outer,
      float outerRx,
      float outerRy,
      RectF inner,
      float innerRx,
      float innerRy,
      Paint paint) {
    canvas.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint);
  }
}
