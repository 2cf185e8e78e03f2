/*
 * Draws a nine-patch stretched to fill a float rectangle, forwarding to Canvas.drawPatch; paint
 * may be null for default drawing.
 */
package canvas.ops;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RectF;

/** Canvas.drawPatch(NinePatch, RectF, Paint). 9-slice scaling. */
public final class CanvasDrawPatchF {
  public static void drawPatch(Canvas canvas, NinePatch nine, RectF dst, Paint paint) {
    canvas.drawPatch(nine, dst, paint);
  }
}
