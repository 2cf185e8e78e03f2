/*
 * Declares an animated image's decoded data: frames by index, per-frame info, dimensions, loop and
 * frame counts, alpha, bitmap config and sizes.
 */
package animation;

import android.graphics.Bitmap;

public interface ImageSource {

  BitmapFrame getFrame(int nextFrameIndex);

  boolean hasAlpha();

  int getSourceLength();

  int getFrameCountValue();

  int getWidth();

  int getHeight();

  int getLoopCount();

  FrameDescriptor getFrameInfo(int frameCount);

  Bitmap.Config getConfig();

  int[] getSizes();
}
