/*
 * Draws a nine-patch stretched to fill an integer Rect, forwarding to Canvas.drawPatch; paint may
 * be null for default drawing.
 */
package canvas.ops;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;

/** Canvas.drawPatch(NinePatch, Rect, Paint). integer-bounds 9-slice. */
public final class CanvasDrawPatchRect {
  public static void drawPatch(Canvas canvas, NinePatch nine, Rect dst, Paint paint) {
    canvas.drawPatch(nine, dst, paint);
  }
}
