package canvas.ops;

import android.graphics.Canvas;
import android.graphics.Path;

/** Canvas.clipOutPath(Path). inverse-clip helper. */
public final class CanvasClipOutPath {
  /** @return true if any pixels remained after the inverse clip. */
  public static boolean clipOutPath(Canvas canvas, Path path) {
    // The path goes through the current matrix; the clip lasts until restore.
    return canvas.clipOutPath(path);
  }
}
