/*
 * Returns the platform BlendMode.LIGHTEN constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeLighten {
  public static BlendMode getBlendMode() {
    return BlendMode.LIGHTEN;
  }
}
