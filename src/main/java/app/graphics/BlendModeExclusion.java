/*
 * Returns the platform BlendMode.EXCLUSION constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeExclusion {
  public static BlendMode getBlendMode() {
    return BlendMode.EXCLUSION;
  }
}
