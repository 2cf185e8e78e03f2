package texture.cache

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.opengl.GLES31
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.nanovg.NanoVGCanvas
import kotlin.reflect.KClass
import util.StringDecoder

/** Rendering context used to draw scene elements. */
interface Renderer {
    /**
     * Returns a texture matching the given spec.
     *
     * @param textureSpec The parameters defining the texture.
     * @param tag A tag identifying the texture.
     */
    fun acquireTexture(textureSpec: TextureParams, tag: String): CachedFrame
    fun recycleTexture(texture: CachedFrame)

    fun createEffectPass(effect: VisualEffect, groupId: Int): VisualEffectPass

    /** Sets the per-object cache state. */
    fun setCacheState(cache: CacheState)

    /**
     * Get per-object cache state and data
     */
    fun getCacheState(): CacheState

    /**
     *  Sets the frame time of the current object
     */
    fun setFrameTime(frameTime: FrameTime)
    fun getFrameTime(): FrameTime

    /**
     * Sets the currently rendered object coordinates.
     */
    fun setViewport(rectangle: Rectangle?)

    fun getActiveTextureUnit(): Int
    fun getMaxLayers(): Int
    fun getTextureUnitCount(): Int

    /**
     * Returns the NanoVG context for vector drawing operations.
     */
    fun getNanoContext(): NanoVGCanvas

    /** Returns a shader instance for the given type */
    fun <T : ShaderProgram> getShader(shaderClass: KClass<T>): T

    /** Load or reuse a texture identified by a key */
    fun getOrCreateTexture(key: Any, textureProvider: () -> CachedFrame): CachedFrame
    fun createTexture(width: Int, height: Int, format: TextureFormat, tag: String = StringDecoder.xorChars(4, "")): CachedFrame

    fun createBitmapTexture(bitmap: Bitmap, wrap: WrapMode = WrapMode.DEFAULT, texUnitID: Int = GLES31.GL_TEXTURE0): BitmapTexture

    fun wrapExternalTexture(surfaceTexture: SurfaceTexture, width: Int, height: Int, existingTexName: Int = 0): SurfaceTextureSource

    fun releaseTexture(texture: CachedFrame)
    fun getTransformMatrix(): Matrix
    fun wrapSurfaceTexture(surfaceTexture: SurfaceTexture): SurfaceTextureSource?
    fun flush()
    fun dispose()

    data class FrameTime(val time: Float, val fractionalTime: Float, val startTime: Float, val endTime: Float) {
        companion object {
            val EMPTY = FrameTime(0f, 0f, 0f, 0f)
        }
    }

    data class CacheState(
        val backCache: CachedFrame? = null,
        val frontCache: CachedFrame? = null,
        val cacheSelectedItem: Long = -1L,
        val cacheTime: Int = -1,
        val cacheEditSerial: Int = -1,
        val cacheViewport: Rectangle = Rectangle.EMPTY,
        val cacheCamera: SceneElement? = null,
        val cacheOrder: Int = -1
    )
}
