package graphics

import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import render.RenderThread
import texture.cache.CachedFrame

/**
 * Stand-in for the preview's texture and pixel-grid renderers, parts of the GPU renderer that is not
 * rebuilt here: they take the calls and draw nothing.
 */
class Transform2D private constructor(val from: Rectangle, val to: Rectangle) {
    companion object {
        fun identity() = Transform2D(Rectangle.GL_FULLSCREEN, Rectangle.GL_FULLSCREEN)
        fun rectToRect(from: Rectangle, to: Rectangle) = Transform2D(from, to)
    }
}

object TextureRenderer {
    @Suppress("UNUSED_PARAMETER")
    fun render(transform: Transform2D, texture: CachedFrame, alpha: Float) {}
}

object GridRenderer {
    @Suppress("UNUSED_PARAMETER")
    fun render(transform: Transform2D, color: SolidColor, spacing: Float, origin: Vector2D, lineWidth: Float, pixelSize: Float) {}
}

val RenderThread.GlDevice.textureRenderer: TextureRenderer get() = TextureRenderer
val RenderThread.GlDevice.gridRenderer: GridRenderer get() = GridRenderer
