/*
 * Returns the platform BlendMode.SOFT_LIGHT constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeSoftLight {
  public static BlendMode getBlendMode() {
    return BlendMode.SOFT_LIGHT;
  }
}
