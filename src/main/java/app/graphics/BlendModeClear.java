/*
 * Returns the platform BlendMode.CLEAR constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeClear {
  public static BlendMode getBlendMode() {
    return BlendMode.CLEAR;
  }
}
