/*
 * Returns the platform Bitmap.Config.HARDWARE constant; holds no state.
 */
package app.graphics;

import android.graphics.Bitmap;

public final class BitmapConfigHardware {
  public static Bitmap.Config getBitmapConfig() {
    return Bitmap.Config.HARDWARE;
  }
}
