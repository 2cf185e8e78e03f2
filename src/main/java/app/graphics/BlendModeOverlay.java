/*
 * Returns the platform BlendMode.OVERLAY constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeOverlay {
  public static BlendMode getBlendMode() {
    return BlendMode.OVERLAY;
  }
}
