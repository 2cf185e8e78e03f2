/*
 * Gathers a source, frame count and bitmap references for an AnimatedImage, and each setter
 * returns the builder so calls chain. Setters and getters pass frames through SharedRef.copy or
 * copyAll, so the builder and its callers each hold separate references. build hands the builder
 * to the AnimatedImage constructor, then releases and clears the builder's frame references in a
 * finally block, even when construction throws.
 */
package animation;

import android.graphics.Bitmap;

import java.util.List;

import callbacks.ResultCallback;
import references.SharedRef;

public class AnimatedImageBuilder {
  private final ImageSource source;
  private int frameCount;
  private SharedRef<Bitmap> firstFrame;
  private List<SharedRef<Bitmap>> frames;

  AnimatedImageBuilder(ImageSource source) {
    this.source = source;
  }

  public AnimatedImageBuilder setFrames(List<SharedRef<Bitmap>> frames) {
    this.frames = SharedRef.copyAll(frames);
    return this;
  }

  public SharedRef<Bitmap> getFirstFrame() {
    return SharedRef.copy(this.firstFrame);
  }

  public AnimatedImageBuilder setFirstFrame(SharedRef<Bitmap> firstFrame) {
    this.firstFrame = SharedRef.copy(firstFrame);
    return this;
  }

  public AnimatedImage build() {
    try {
      return new AnimatedImage(this);
    } finally {
      SharedRef.release(this.firstFrame);
      this.firstFrame = null;
      SharedRef.releaseAll(this.frames);
      this.frames = null;
    }
  }

  public ImageSource getSource() {
    return this.source;
  }

  /**
   * Any int is stored as given; it is not compared with the frame list's size.
   */
  public AnimatedImageBuilder setFrameCount(int frameCount) {
    this.frameCount = frameCount;
    return this;
  }

  public AnimatedImageBuilder setCallback(ResultCallback callback) {
    return this;
  }

  public ResultCallback getCallback() {
    return null;
  }

  public int getFrameCount() {
    return this.frameCount;
  }

  public List<SharedRef<Bitmap>> getFrames() {
    return SharedRef.copyAll(this.frames);
  }
}
