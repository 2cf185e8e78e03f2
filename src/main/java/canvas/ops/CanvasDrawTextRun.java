/*
 * Draws the characters from start to end of a MeasuredText at x,y as one run, shaped using the
 * context from contextStart to contextEnd and the given direction.
 */
package canvas.ops;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.text.MeasuredText;

/** Canvas.drawTextRun(MeasuredText, ...). int-index draw. */
public final class CanvasDrawTextRun {
  public static void drawTextRun(
      Canvas canvas,
      MeasuredText text,
      int start,
      int end,
      int contextStart,
      int contextEnd,
      float x,
      float y,
      boolean isRtl,
      Paint paint) {
    canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
  }
}
