package canvas.ops;

import android.graphics.Canvas;
import android.graphics.Path;

/** Canvas.quickReject(Path). conservative culling helper. */
public final class CanvasQuickRejectPath {
  /** Conservatively reports whether {@code path} is outside the current clip. */
  public static boolean quickReject(Canvas canvas, Path path) {
    // Tests the path's bounds, not its exact shape; false is not visibility.
    return canvas.quickReject(path);
  }
}
