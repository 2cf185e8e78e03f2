/*
 * Returns the platform BlendMode.DST_ATOP constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeDstAtop {
  public static BlendMode getBlendMode() {
    return BlendMode.DST_ATOP;
  }
}
