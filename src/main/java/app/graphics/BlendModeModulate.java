/*
 * Returns the platform BlendMode.MODULATE constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeModulate {
  public static BlendMode getBlendMode() {
    return BlendMode.MODULATE;
  }
}
