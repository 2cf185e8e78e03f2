/*
 * Returns the platform BlendMode.MULTIPLY constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeMultiply {
  public static BlendMode getBlendMode() {
    return BlendMode.MULTIPLY;
  }
}
