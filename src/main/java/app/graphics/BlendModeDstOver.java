/*
 * Returns the platform BlendMode.DST_OVER constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeDstOver {
  public static BlendMode getBlendMode() {
    return BlendMode.DST_OVER;
  }
}
