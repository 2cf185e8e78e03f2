/*
 * Returns the platform BlendMode.COLOR_BURN constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeColorBurn {
  public static BlendMode getBlendMode() {
    return BlendMode.COLOR_BURN;
  }
}
