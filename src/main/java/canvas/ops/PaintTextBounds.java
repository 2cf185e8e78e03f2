/*
 * Writes into bounds the smallest rectangle enclosing the text from start to end, measured with
 * this paint relative to origin 0,0.
 */
package canvas.ops;

import android.graphics.Paint;
import android.graphics.Rect;

/** Paint.getTextBounds(CharSequence, int, int, Rect). */
public final class PaintTextBounds {
  public static void getTextBounds(
      Paint paint,
      CharSequence text,
      int start,
      int end,
      Rect bounds) {
    paint.getTextBounds(text, start, end, bounds);
  }
}
