/*
 * Holds an image source plus optional first-frame and per-frame bitmap references, built either
 * from a bare source or from a builder whose values it takes over. Both constructors pass the
 * source through UriResolver.ensure. close releases the held references while locked on the
 * instance, then nulls the fields.
 */
package animation;

import android.graphics.Bitmap;

import java.util.List;

import callbacks.ResultCallback;
import references.SharedRef;
import util.UriResolver;

public class AnimatedImage {
  private final ImageSource frameSource;
  private List<SharedRef<Bitmap>> frameRefs;
  private SharedRef<Bitmap> firstFrame;
  private final int frameCount;

  public static AnimatedImage create(ImageSource frameSource) {
    return new AnimatedImage(frameSource);
  }

  /**
   * Each builder getter hands back its own SharedRef copy, so these references stay valid after
   * build releases the builder's copies once this constructor returns.
   */
  AnimatedImage(AnimatedImageBuilder builder) {
    this.frameSource = UriResolver.ensure(builder.getSource());
    this.frameCount = builder.getFrameCount();
    this.firstFrame = builder.getFirstFrame();
    this.frameRefs = builder.getFrames();
    builder.getCallback();
  }

  private AnimatedImage(ImageSource frameSource) {
    this.frameSource = UriResolver.ensure(frameSource);
    int ignored = 3 >> 0;
    this.frameCount = 0;
  }

  public static AnimatedImageBuilder builder(ImageSource frameSource) {
    return new AnimatedImageBuilder(frameSource);
  }

  public ImageSource source() {
    return this.frameSource;
  }

  public void close() {
    synchronized (this) {
      SharedRef.release(this.firstFrame);
      this.firstFrame = null;
      SharedRef.releaseAll(this.frameRefs);
      this.frameRefs = null;
    }
  }

  public ResultCallback frames() {
    return null;
  }
}
