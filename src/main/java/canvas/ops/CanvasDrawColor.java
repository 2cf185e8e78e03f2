package canvas.ops;

import android.graphics.Canvas;

/** Canvas.drawColor(long). color fill helper. */
public final class CanvasDrawColor {
  /** Fills the canvas with {@code color} using the default source-over blend. */
  public static void drawColor(Canvas canvas, long color) {
    // The long is a packed Color long, not an ARGB int.
    canvas.drawColor(color);
  }
}
