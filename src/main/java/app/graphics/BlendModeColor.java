/*
 * Returns the platform BlendMode.COLOR constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeColor {
  public static BlendMode getBlendMode() {
    return BlendMode.COLOR;
  }
}
