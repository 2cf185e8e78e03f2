/*
 * Formats, when invoked, a message of the handle radii and the render target's stroke width.
 */
package com.prinovo.app.motion.scene

import app.path.RenderTarget
import kotlin.jvm.internal.Ref

internal class LiveHandleScaleMessage(
    private val r: Ref.FloatRef,
    private val selectedShapeHandleRadius: Float,
    private val shapeHandleRadius: Float,
    private val canvas: RenderTarget
) : Function0<String> {
    /**
     * Reads r.element at call time, so later writes show.
     */
    override fun invoke(): String = "drawLiveHandle: r=${r.element} selr=$selectedShapeHandleRadius hr=$shapeHandleRadius scale=${canvas.strokeWidth}"
}
