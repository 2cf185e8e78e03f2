package canvas.ops;

import android.graphics.Canvas;

/** Canvas.quickReject(float, float, float, float). scalar-bounds quick reject. */
public final class CanvasQuickRejectFloat {
  /** Conservatively reports whether the bounds lie outside the current clip. */
  public static boolean quickReject(Canvas canvas, float left, float top, float right, float bottom) {
    // Bounds are in local coordinates and go through the current matrix first.
    return canvas.quickReject(left, top, right, bottom);
  }
}
