/*
 * Returns the platform Bitmap.Config.RGBA_F16 constant; holds no state.
 */
package app.graphics;

import android.graphics.Bitmap;

public final class BitmapConfigRgbaF16 {
  public static Bitmap.Config getBitmapConfig() {
    return Bitmap.Config.RGBA_F16;
  }
}
