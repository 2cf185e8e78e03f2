package canvas.ops;

import android.graphics.Canvas;

/** Canvas.clipOutRect(int, int, int, int). inverse-clip helper. */
public final class CanvasClipIntRect {
  /** @return true if any pixels remained after the inverse clip. */
  public static boolean clipOutRect(Canvas canvas, int left, int top, int right, int bottom) {
    // The clip change lasts until the matching restore; pair it with save to undo it.
    return canvas.clipOutRect(left, top, right, bottom);
  }
}
