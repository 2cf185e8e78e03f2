package app.graphics;

import android.graphics.Shader;

public final class TileModeDecal {
  /**
   * Samples outside the shader bounds come out as transparent black.
   */
  public static Shader.TileMode getTileMode() {
    return Shader.TileMode.DECAL;
  }
}
