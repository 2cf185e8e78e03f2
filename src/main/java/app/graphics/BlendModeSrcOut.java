/*
 * Returns the platform BlendMode.SRC_OUT constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeSrcOut {
  public static BlendMode getBlendMode() {
    return BlendMode.SRC_OUT;
  }
}
