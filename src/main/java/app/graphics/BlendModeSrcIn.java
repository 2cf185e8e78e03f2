/*
 * Returns the platform BlendMode.SRC_IN constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeSrcIn {
  public static BlendMode getBlendMode() {
    return BlendMode.SRC_IN;
  }
}
