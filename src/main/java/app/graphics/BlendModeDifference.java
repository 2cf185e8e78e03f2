/*
 * Returns the platform BlendMode.DIFFERENCE constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeDifference {
  public static BlendMode getBlendMode() {
    return BlendMode.DIFFERENCE;
  }
}
