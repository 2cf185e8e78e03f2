/*
 * Contract for a renderer bound to a SealedBase target, with a presentation time in nanoseconds
 * that defaults to 0, a Renderer reporter, a frame count and a surface id.
 */
package tracing

import texture.cache.Renderer
import texture.cache.SealedBase

interface FrameRenderer {
  fun setTarget(target: SealedBase)
  fun setPresentationTime(presentationTimeNanos: Long = 0L)
  fun getReporter(): Renderer
  fun getFrameCount(): Int
  val surfaceId: Int
}
