/*
 * Returns the platform BlendMode.SRC_OVER constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeSrcOver {
  public static BlendMode getBlendMode() {
    return BlendMode.SRC_OVER;
  }
}
