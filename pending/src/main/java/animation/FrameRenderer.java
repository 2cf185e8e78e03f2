/*
 * Declares a renderer that reports an animation's frame count, loops, per-frame delays, size and
 * frame info, and draws a numbered frame onto a Canvas.
 */
package animation;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface FrameRenderer {

  int getFrameCount();

  int getLoopCount();

  int getFrameDelay(int frameNumber);

  int getWidth();

  int getHeight();

  FrameRenderer subRegion(Rect bounds);

  void drawFrame(int frameNo, Canvas canvas);

  int getBackgroundColor();

  AnimatedImage snapshot();

  FrameDescriptor getFrameInfo(int nextFrame);

  int getRenderWidth();
}
