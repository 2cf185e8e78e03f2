package canvas.ops;

import android.graphics.Canvas;
import android.graphics.RectF;

/** Canvas.quickReject(RectF) helper. */
public final class CanvasQuickRejectRectF {
  /** Conservatively reports whether {@code rect} lies fully outside the current clip. */
  public static boolean quickReject(Canvas canvas, RectF rect) {
    // True means drawing can be skipped; false does not guarantee anything is visible.
    return canvas.quickReject(rect);
  }
}
