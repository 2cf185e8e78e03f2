/*
 * Returns the platform BlendMode.SRC constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeSrc {
  public static BlendMode getBlendMode() {
    return BlendMode.SRC;
  }
}
