/*
 * Builds a one-line diagnostic text about a thumbnail render, but only when it is invoked as a ()
 * -> String, so the concatenation is deferred. It reports the element type, the requested and
 * computed times, the render frame, scene details, the maker's gctx size and the actual output
 * size.
 */
package com.prinovo.app.motion.scene

internal class ThumbnailLogMessage(
  private val el: SceneElement?,
  private val time: Int?,
  private val offsetTime: Int,
  private val actualTime: Int,
  private val renderFrame: Int,
  private val elementId: Long?,
  private val scene: Scene,
  private val maker: SceneThumbnailMaker,
  private val actualWidth: Int,
  private val actualHeight: Int,
) : () -> String {

  override fun invoke(): String {
    // A null el, time or elementId prints as the text "null" rather than failing.
    return "SceneThumbnailMaker:MAKE_THUMB type=" + this.el?.type + " time=" + this.time + " offsetTime=" + this.offsetTime + " actualTime=" + this.actualTime + " renderFrame=" + this.renderFrame + " elementId=" + this.elementId + " totalTime=" + this.scene.totalTime + "  title=" + this.scene.title + " gctx.w,h=" + this.maker.gctx.getWidth() + ',' + this.maker.gctx.getHeight() + " actualW,H=" + this.actualWidth + ',' + this.actualHeight + " e=" + this.scene.elements.joinToString(",") {
      // Each element appears as its elemId, then "=", then its type, and entries are comma-joined.
      it.elemId.toString() + '=' + it.type
    } + " scene=" + this.scene.title
  }
}
