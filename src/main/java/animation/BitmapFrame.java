/*
 * Declares one decoded frame: its size, duration, disposal code, copying its pixels into a Bitmap,
 * and recycling.
 */
package animation;

import android.graphics.Bitmap;

public interface BitmapFrame {
  void recycle();

  int getWidth();

  int getHeight();

  int getDuration();

  int getDisposal();

  void copyPixels(int x, int y, Bitmap bitmap);
}
