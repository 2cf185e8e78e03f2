/*
 * Returns the platform BlendMode.DARKEN constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeDarken {
  public static BlendMode getBlendMode() {
    return BlendMode.DARKEN;
  }
}
