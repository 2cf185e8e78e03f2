/*
 * Wraps a `SurfaceTexture` as a GL texture source, holding it only through a weak reference.
 * Construction either adopts an existing texture name or creates a new one and attaches the
 * `SurfaceTexture` to it. `updateFrame`, `setTransformMatrix` and `timestamp` reach the
 * `SurfaceTexture` only while it is still reachable. `release`, also reached through `close`,
 * frees the texture once and marks the source invalid, after which `frameCount` throws.
 */
package texture.cache

import android.graphics.SurfaceTexture
import ciphers.XorDecoder
import app.logging2.TaggedLog
import util.StringDecoder
import java.lang.ref.WeakReference

class SurfaceTextureSource constructor(surfaceTexture: SurfaceTexture, 
                                       override val width: Int, 
                                       override val height: Int, 
                                       private val existingName: Int) : TransformUpdatable, AutoCloseable {
    private val surfaceRef: WeakReference<SurfaceTexture>
    private val textureName: Int
    private var valid: Boolean
    /**
     * Assumes three bytes per pixel; for example, 1920 by 1080 gives 6,220,800.
     */
    override val size: Int get() {
        return width * height * 3
    }

    init {
        surfaceRef = WeakReference(surfaceTexture)
        // Reuse the given texture name, otherwise create a new one and attach the SurfaceTexture to it
        textureName = if (existingName != 0) existingName else createLabeledTexture(StringDecoder.lookup("", 61))
        valid = true
        // Only a newly created name is attached here; a nonzero `existingName` is used without
        // attaching.
        if (existingName == 0) {
            surfaceTexture.attachToGLContext(textureName)
        }
    }

    fun isValid(): Boolean = valid

    /**
     * Any read of `rotation` or `duration` throws `UnsupportedOperationException`.
     */
    override val rotation: Int get() = throw UnsupportedOperationException()
    override val duration: Int get() = throw UnsupportedOperationException()

    /**
     * Returns the GL texture name rather than a count, and throws `IllegalStateException` once
     * `release` has run.
     */
    override val frameCount: Int
        get() {
            if (!isValid()) {
                throw IllegalStateException()
            }
            return textureName
        }

    /**
     * Gets the timestamp, as per SurfaceTexture.timestamp
     */
    val timestamp: Long
        get() {
            val surfaceTexture: SurfaceTexture? = surfaceRef.get()
            val result: Long
            // Yields 0 when the `SurfaceTexture` has been garbage collected.
            if (surfaceTexture != null) result = surfaceTexture.timestamp else result = 0
            return result
        }

    fun updateFrame() {
        val surfaceTexture: SurfaceTexture? = surfaceRef.get()
        if (surfaceTexture != null) {
            // Per `SurfaceTexture` rules, this must run on the thread whose GL context owns the
            // texture; nothing happens if the reference was cleared.
            surfaceTexture.updateTexImage()
            TaggedLog.logDebugObject(this) {
                StringBuilder().append(StringDecoder.lookup("", 6)).append(surfaceTexture.timestamp).append(StringDecoder.lookup("", 5)).append(textureName).toString()
            }
        }
    }

    override fun setTransformMatrix(mtx: FloatArray) {
        val surfaceTexture: SurfaceTexture? = surfaceRef.get()
        // If the `SurfaceTexture` is gone, `mtx` keeps whatever values it already held.
        if (surfaceTexture != null) surfaceTexture.getTransformMatrix(mtx)
    }

    override fun release() {
        TaggedLog.logDebugObject(this) {
            StringBuilder().append(XorDecoder.xorChars(29, "")).append(isValid()).append(')').toString()
        }
        // The `valid` flag turns every `release` after the first into a no-op apart from the debug
        // log.
        if (isValid()) {
            val surfaceTexture: SurfaceTexture? = surfaceRef.get()
            if (surfaceTexture != null) {
                // Detaching deletes the texture in the current context, per `SurfaceTexture`
                // behaviour; when the `SurfaceTexture` was collected, the name is deleted directly
                // instead and a warning is logged.
                surfaceTexture.detachFromGLContext()
                GlContextStats.recordRelease(textureName)
            } else {
                deleteTexture(textureName)
                TaggedLog.logWarnObject(this) { XorDecoder.xorChars(425, "") }
            }
            valid = false
        }
    }

    override fun toString(): String {
        return XorDecoder.xorChars(92, "") + textureName + '>'
    }

    /**
     * Lets `use` blocks and other `AutoCloseable` handling release the texture.
     */
    override fun close() = release()
}
