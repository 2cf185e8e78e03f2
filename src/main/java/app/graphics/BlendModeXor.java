/*
 * Returns the platform BlendMode.XOR constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeXor {
  public static BlendMode getBlendMode() {
    return BlendMode.XOR;
  }
}
