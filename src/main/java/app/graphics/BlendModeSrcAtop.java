/*
 * Returns the platform BlendMode.SRC_ATOP constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeSrcAtop {
  public static BlendMode getBlendMode() {
    return BlendMode.SRC_ATOP;
  }
}
