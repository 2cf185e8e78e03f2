/*
 * Declares a releasable renderer with setup, target attachment and per-frame drawing as
 * RenderContext extensions.
 */
package app.export

import app.coroutines.Releasable2
import render.RenderContext

interface FrameRenderer : Releasable2 {
    fun init()
    fun RenderContext.attachTarget()
    fun RenderContext.renderFrame(presentationTimestampNanos: Long)
}
