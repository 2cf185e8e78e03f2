/*
 * Immutable record of one animation frame: where it sits (offset and size), how long it shows in
 * milliseconds, and how it blends with and is disposed after earlier frames.
 */
package animation;

public class FrameDescriptor {
  public final int xOffset;
  public final int yOffset;
  public final int width;
  public final int height;
  public final int durationMs;
  public final BlendMode2 blendMode;
  public final DisposalMode disposalMode;

  /**
   * Stores each argument as given; sizes are not checked for being positive, nor modes for being
   * non-null.
   */
  public FrameDescriptor(
      int xOffset,
      int yOffset,
      int width,
      int height,
      int durationMs,
      BlendMode2 blendMode,
      DisposalMode disposalMode) {
    this.xOffset = xOffset;
    this.yOffset = yOffset;
    this.width = width;
    this.height = height;
    this.durationMs = durationMs;
    this.blendMode = blendMode;
    this.disposalMode = disposalMode;
  }

  public enum DisposalMode {
    DISPOSE_DO_NOT,
    DISPOSE_TO_BACKGROUND,
    DISPOSE_TO_PREVIOUS;
  }

  public enum BlendMode2 {
    BLEND_WITH_PREVIOUS,
    NO_BLEND;
  }
}
