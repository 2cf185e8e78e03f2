/*
 * Renders the drawing done by onDone into a new texture sized to the rectangle and returns that
 * texture. It acquires the texture from the stream's canvas, pushes it as the render target and
 * sets a matching viewport. It sets flipY only while onDone draws, then pops the target and resets
 * the viewport from canvas values.
 */
package app.path

import android.opengl.GLES20
import com.prinovo.app.motion.scene.Rectangle
import kotlin.jvm.functions.Function0
import kotlin.math.ceil
import kotlin.math.roundToInt
import texture.cache.CachedFrame
import texture.cache.TextureFormat
import texture.cache.TextureParams
import util.RandomUtils

internal class RenderToTextureBlock(
    private val rectangle: Rectangle,
    private val stream: AudioStreamProperties,
    private val onDone: Function0<Unit>
) : Function0<CachedFrame> {
    override fun invoke(): CachedFrame {
        // Rounds up and keeps at least 1 pixel: width 10.2 gives 11, and width 0 gives 1.
        val w = Math.max(1, ceil(rectangle.width.toDouble()).toFloat().roundToInt())
        val h = Math.max(1, ceil(rectangle.height.toDouble()).toFloat().roundToInt())

        val params = TextureParams(w, h, TextureFormat.DEFAULT)

        val frame = stream.canvas.acquireTexture(
            params,
            RandomUtils.xorChars(6, "")
        )
        // Draw into the new texture with a matching viewport, then restore the canvas viewport
        stream.canvas.pushRenderTarget(frame)
        GLES20.glViewport(0, 0, params.width, params.height)
        // flipY is true only during onDone, so later drawing on the stream is not flipped.
        stream.flipY = true
        onDone()
        stream.flipY = false
        stream.canvas.popRenderTarget()
        GLES20.glViewport(
            0,
            0,
            stream.canvas.textureUnitCount,
            stream.canvas.maxLayers
        )
        // By now the frame holds what onDone drew.
        return frame
    }
}
