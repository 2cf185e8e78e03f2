/*
 * Applies the given blend mode directly to the passed Paint, mutating that same object.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.Paint;

public final class PaintBlendModeSetter {
  public static void setPaintBlendMode(final Paint paint, final BlendMode blendMode) {
    paint.setBlendMode(blendMode);
  }
}
