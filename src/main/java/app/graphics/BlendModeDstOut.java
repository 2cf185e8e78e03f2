/*
 * Returns the platform BlendMode.DST_OUT constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeDstOut {
  public static BlendMode getBlendMode() {
    return BlendMode.DST_OUT;
  }
}
