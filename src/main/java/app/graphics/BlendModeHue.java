/*
 * Returns the platform BlendMode.HUE constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeHue {
  public static BlendMode getBlendMode() {
    return BlendMode.HUE;
  }
}
