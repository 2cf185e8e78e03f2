/*
 * Returns the platform BlendMode.DST constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeDst {
  public static BlendMode getBlendMode() {
    return BlendMode.DST;
  }
}
