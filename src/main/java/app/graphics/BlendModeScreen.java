/*
 * Returns the platform BlendMode.SCREEN constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeScreen {
  public static BlendMode getBlendMode() {
    return BlendMode.SCREEN;
  }
}
