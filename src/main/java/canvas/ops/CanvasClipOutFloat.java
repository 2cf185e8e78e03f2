package canvas.ops;

import android.graphics.Canvas;

/** Canvas.clipOutRect(float, float, float, float). float inverse-clip helper. */
public final class CanvasClipOutFloat {
  /** @return true if any pixels remained after the inverse clip. */
  public static boolean clipOutRect(
      Canvas canvas, float left, float top, float right, float bottom) {
    // Float variant of the inverse clip; the change lasts until the matching restore.
    return canvas.clipOutRect(left, top, right, bottom);
  }
}
