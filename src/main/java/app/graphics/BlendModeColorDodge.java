/*
 * Returns the platform BlendMode.COLOR_DODGE constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeColorDodge {
  public static BlendMode getBlendMode() {
    return BlendMode.COLOR_DODGE;
  }
}
