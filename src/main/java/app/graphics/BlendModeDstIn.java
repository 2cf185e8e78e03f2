/*
 * Returns the platform BlendMode.DST_IN constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeDstIn {
  public static BlendMode getBlendMode() {
    return BlendMode.DST_IN;
  }
}
