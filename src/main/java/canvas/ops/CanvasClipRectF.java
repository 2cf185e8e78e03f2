package canvas.ops;

import android.graphics.Canvas;
import android.graphics.RectF;

/** Canvas.clipOutRect(RectF). inverse-clip helper. */
public final class CanvasClipRectF {
  /** @return true if any pixels remained after the inverse clip. */
  public static boolean clipOutRect(Canvas canvas, RectF rect) {
    // The clip change lasts until the matching restore, so pair it with save.
    return canvas.clipOutRect(rect);
  }
}
