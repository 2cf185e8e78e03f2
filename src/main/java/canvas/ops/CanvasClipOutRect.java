package canvas.ops;

import android.graphics.Canvas;
import android.graphics.Rect;

/** Canvas.clipOutRect(Rect). inverse-clip helper. */
public final class CanvasClipOutRect {
  /** @return true if any pixels remained after the inverse clip. */
  public static boolean clipOutRect(Canvas canvas, Rect rect) {
    // Integer bounds; the clip change lasts until the matching restore.
    return canvas.clipOutRect(rect);
  }
}
