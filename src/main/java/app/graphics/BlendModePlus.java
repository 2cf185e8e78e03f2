/*
 * Returns the platform BlendMode.PLUS constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModePlus {
  public static BlendMode getBlendMode() {
    return BlendMode.PLUS;
  }
}
