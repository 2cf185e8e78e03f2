/*
 * Implements a GLES 2.0 renderer that owns GL textures, render targets, shader programs and effect
 * passes, and keeps them in several caches. Callers push a render target with releaseTexture and
 * pop it with dispose. The head of that stack drives the shared framebuffer binding, the viewport
 * set by flush and the pixel-to-clip matrix built by updateProjection, and a default size stands
 * in when the stack is empty. Textures come from three sources: a pool keyed by TextureParams, a
 * retain-flagged cache keyed by caller objects, and one bitmap cache per wrap mode. clearAll makes
 * the renderer unusable, after which every method that calls checkNotReleased throws.
 */
package app.gl.texturecache

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import com.prinovo.app.motion.scene.DeviceInfo
import app.logging2.TaggedLog
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.gl.OpenGLException
import com.prinovo.gl.ShaderSourceLoader
import com.prinovo.nanovg.NanoVGCanvas
import util.StringDecoder
import text.StringTable
import texture.cache.BasicShaderEffect
import texture.cache.BitmapTexture
import texture.cache.CachedFrame
import texture.cache.CheckerboardEffect
import texture.cache.CheckerboardPass
import texture.cache.CheckerboardProgram
import texture.cache.GlContextStats
import texture.cache.GradientRenderer
import texture.cache.GradientShader
import texture.cache.GradientShader4
import texture.cache.GridShader
import texture.cache.HueShader
import texture.cache.PassthroughShader
import texture.cache.Renderer
import texture.cache.ShaderProgram
import texture.cache.ShaderProgramBase
import texture.cache.ShaderSourceProgram
import texture.cache.ShaderVariant
import texture.cache.SolidColorProgram
import texture.cache.SolidColorRenderer
import texture.cache.SurfaceTextureSource
import texture.cache.TextureFormat
import texture.cache.TextureGeometryRenderer
import texture.cache.TextureParams
import texture.cache.TexturePass
import texture.cache.TextureShader
import texture.cache.TextureTintShader
import texture.cache.TintedTextureShader
import texture.cache.VisualEffectPass
import texture.cache.WrapMode
import texture.cache.byteCount
import texture.cache.checkError
import texture.cache.createLabeledTexture
import texture.cache.createRenderbuffer
import texture.cache.recordCreate
import java.util.LinkedHashMap
import java.util.LinkedList
import kotlin.reflect.KClass

/**
 * hasPackedDepthStencil decides whether createRenderTarget builds one combined depth-stencil
 * renderbuffer or two separate ones. shaderSourceLoader is handed to every shader and effect pass
 * this class constructs.
 */
class GlTextureRenderer(
    private val maxTextureSize: Int,
    private val vg: NanoVGCanvas,
    private val shaderSourceLoader: ShaderSourceLoader,
    private val hasPackedDepthStencil: Boolean,
) : Renderer {
    /**
     * Only clearAll sets this, and nothing sets it back. Once it is false, checkNotReleased makes
     * every guarded method throw for the rest of this object's life.
     */
    private var valid = true

    /**
     * The width, height and texture name only matter the first time a SurfaceTexture is seen.
     * Later calls return the cached source whatever they pass, and a cached source that is no
     * longer valid raises IllegalStateException rather than being replaced.
     */
    override fun wrapExternalTexture(surfaceTexture: SurfaceTexture, width: Int, height: Int, existingTexName: Int): SurfaceTextureSource {
        checkNotReleased()
        return surfaceTextureCache.getOrPut(surfaceTexture) { SurfaceTextureSource(surfaceTexture, width, height, existingTexName) }
            .apply { if (!isValid()) error(StringDecoder.decode("", 137)) }
    }

    /**
     * Each wrap mode has its own cache, so one bitmap used with both CLAMP and REPEAT gets two
     * textures. A cached entry that is no longer valid is overwritten by a new BitmapTexture under
     * the same key.
     */
    override fun createBitmapTexture(bitmap: Bitmap, wrap: WrapMode, texUnitID: Int): BitmapTexture {
        checkNotReleased()
        val cache = when (wrap) {
            WrapMode.CLAMP -> clampBitmapCache
            WrapMode.REPEAT -> repeatBitmapCache
            WrapMode.MIRROR -> mirrorBitmapCache
        }
        val cached = cache.get(bitmap)
        if (cached != null && cached.isValid) return cached
        return BitmapTexture(bitmap, wrap, texUnitID).also { cache.put(bitmap, it) }
    }

    override fun getNanoContext(): NanoVGCanvas = vg

    /**
     * Stack of render targets whose head is the current target. Its width and height replace the
     * default size in getTextureUnitCount, getMaxLayers, flush and updateProjection.
     */
    private val textureStack = LinkedList<CachedFrame>()
    /**
     * Keyed by effect id and group id joined with a slash; see createEffectPass.
     */
    private val effectCache = LinkedHashMap<String, VisualEffectPass>()
    /**
     * Holds one program per shader class, built on first request in getShader.
     */
    private val shaderCache = LinkedHashMap<KClass<out ShaderProgram>, ShaderProgram>()
    /**
     * Sized once at construction from the device's total memory.
     */
    private val texturePool = TexturePool(textureMemoryBudget())
    private var target: Renderer.CacheState = Renderer.CacheState()

    /**
     * Entries are CachedTexture wrappers. The lambdas release an entry, report whether it is no
     * longer retained, and give its size. The retained flag is set in getOrCreateTexture and
     * cleared in recycleTexture, which then calls cleanUp.
     */
    private val textureCache = WeakLruCache<Any, CachedTexture>(
        { it.release() },
        { !it.isRetained() },
        { it.size.toLong() },
        256L * 1024 * 1024 // 256 MiB
    )
    private val surfaceTextureCache = WeakLruCache<SurfaceTexture, SurfaceTextureSource>(
        { it.release() },
    )
    private val clampBitmapCache =
        WeakLruCache<Bitmap, BitmapTexture>({ it.release() })
    private val repeatBitmapCache =
        WeakLruCache<Bitmap, BitmapTexture>({ it.release() })
    private val mirrorBitmapCache =
        WeakLruCache<Bitmap, BitmapTexture>({ it.release() })

    /**
     * One framebuffer object is shared by every render target. It is generated lazily on the first
     * getFramebufferId call, so the GL call runs when the first target is bound rather than at
     * construction.
     */
    private val defaultFramebuffer = lazy {
        val ids = IntArray(1)
        GLES20.glGenFramebuffers(1, ids, 0)
        ids[0]
    }
    /**
     * Size used while no render target is pushed; setDefaultSize changes it, and it starts at 1 by
     * 1.
     */
    private var defaultWidth = 1
    private var defaultHeight = 1
    /**
     * updateProjection rebuilds this matrix in place, and getTransformMatrix returns this same
     * instance, so holders see later updates.
     */
    private val transform = Matrix()
    /**
     * Null means flush makes the viewport cover the whole current target.
     */
    private var clipRect: Rectangle? = null
    private var sampling = Renderer.FrameTime.EMPTY

    /**
     * Points the shared framebuffer at the given texture and its renderbuffers, then checks
     * completeness. A target without stencil or depth renderbuffers has handles of 0, and
     * attaching renderbuffer 0 detaches whatever the previous target left on those points. Any
     * status other than complete dumps GL stats and throws OpenGLException carrying the status,
     * handles and size.
     */
    private fun checkFramebuffer(texture: CachedFrame) {
        val id = texture.getHandle()
        val stencilId = texture.getStencilHandle()
        val depthId = texture.getDepthHandle()
        GLES20.glIsTexture(id)
        if (stencilId != 0) {
            GLES20.glIsRenderbuffer(stencilId)
        }
        checkError()
        // ensure the framebuffer exists
        val fbid = getFramebufferId()
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbid); checkError()
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, id, 0); checkError()
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_STENCIL_ATTACHMENT, GLES20.GL_RENDERBUFFER, stencilId); checkError()
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, depthId)
        checkError()
        val status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            val reason = when (status) {
                GLES20.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT -> StringDecoder.decode("", 32)
                GLES20.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT -> StringDecoder.decode("", 943)
                GLES20.GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS -> StringDecoder.decode("", -6)
                GLES20.GL_FRAMEBUFFER_UNSUPPORTED -> StringDecoder.decode("", 62)
                else -> StringDecoder.decode("", 101)
            }
            GlContextStats.dump(false)
            val message = StringBuilder()
                .append(StringDecoder.decode("", 315)).append(status)
                .append(StringDecoder.decode("", 793)).append(reason)
                .append(StringDecoder.decode("", 3)).append(id)
                .append(StringDecoder.decode("", 1173)).append(GLES20.glIsTexture(id))
                .append(StringDecoder.decode("", 5)).append(depthId)
                .append(StringDecoder.decode("", 146)).append(GLES20.glIsTexture(depthId))
                .append(StringDecoder.decode("", -3)).append(stencilId)
                .append(StringDecoder.decode("", 765)).append(GLES20.glIsTexture(stencilId))
                .append(StringDecoder.decode("", 3363)).append(texture.width).append('x').append(texture.height)
                .append(StringDecoder.decode("", 3)).append(texture.size)
                .toString()
            throw OpenGLException(message)
        }
    }

    /**
     * Throws IllegalStateException through error once clearAll has run.
     */
    private fun checkNotReleased() { if (!valid) error(StringTable.decode(-33, "")) }

    private fun getFramebufferId(): Int {
        return defaultFramebuffer.value
    }

    /**
     * Maps pixel coordinates of the current target to clip space with the y axis flipped: x' =
     * 2x/w - 1 and y' = 1 - 2y/h. For a 200 by 100 target, pixel (0,0) lands at (-1,1) and pixel
     * (200,100) at (1,-1), so the top-left pixel becomes the clip-space top-left.
     */
    private fun updateProjection() {
        val matrix = transform
        matrix.reset()
        matrix.postScale(2f / getTextureUnitCount().toFloat(), -2f / getMaxLayers().toFloat())
        matrix.postTranslate(-1f, 1f)
    }

    /**
     * Allocates storage without uploading pixels, because the data pointer is null. The format's
     * GL format is passed as both internal and external format, which GLES 2.0 requires to match.
     * Filters come from the spec, but wrapping is always clamp-to-edge on both axes. The
     * allocation is recorded in GlContextStats, and the texture stays bound to GL_TEXTURE_2D
     * afterwards.
     */
    private fun createTexture(spec: TextureParams, tag: String): Int {
        val handle = createLabeledTexture(tag)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, handle)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, spec.magFilter)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, spec.minFilter)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        checkError()
        val fmt = spec.format
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            fmt.glFormat,
            spec.width,
            spec.height,
            0,
            fmt.glFormat,
            fmt.glType,
            null
        )
        checkError()
        GlContextStats.recordAllocation(handle, spec.width, spec.height, spec.byteCount)
        return handle
    }

    /**
     * Without depthAndStencil both renderbuffer names stay 0. With it and packed support, one
     * renderbuffer holds both depth and stencil, and its name is used for both handles. Without
     * packed support, a STENCIL_INDEX8 and a DEPTH_COMPONENT16 renderbuffer are created, each
     * sized to the spec.
     */
    private fun createRenderTarget(spec: TextureParams, tag: String, depthAndStencil: Boolean): CachedFrame {
        val texName = createTexture(spec, tag)
        GlContextStats.recordCreate(texName, spec)
        var stencilName = 0
        var depthName = 0
        if (depthAndStencil) {
            stencilName = createRenderbuffer()
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, stencilName)
            if (hasPackedDepthStencil) {
                // GL_DEPTH24_STENCIL8
                GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, 0x88F0, spec.width, spec.height)
                depthName = stencilName
            } else {
                GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_STENCIL_INDEX8, spec.width, spec.height)
                depthName = createRenderbuffer()
                GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depthName)
                GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, spec.width, spec.height)
            }
        }
        return RenderTexture(
            texName,
            spec.width,
            spec.height,
            spec.format,
            stencilName,
            depthName
        )
    }

    /**
     * Returns the width of the current render target, or defaultWidth when the stack is empty;
     * getMaxLayers does the same with heights.
     */
    override fun getTextureUnitCount(): Int {
        return textureStack.peek()?.let { tex -> tex.width } ?: defaultWidth
    }

    override fun getMaxLayers(): Int { return textureStack.peek()?.let { tex -> tex.height } ?: defaultHeight }

    /**
     * Pushes the target, binds and checks it, then rebuilds the projection. Each call must be
     * matched by a dispose to get back to the previous target.
     */
    override fun releaseTexture(texture: CachedFrame) { checkNotReleased(); textureStack.push(texture); checkFramebuffer(texture); updateProjection() }

    /**
     * Pops the current target; on an empty stack LinkedList.pop throws NoSuchElementException. If
     * the stack is then empty, framebuffer 0 is bound again so drawing goes to the default
     * framebuffer. Otherwise the new head is reattached and checked, and the projection follows
     * whichever size is now current.
     */
    override fun dispose() {
        checkNotReleased()
        textureStack.pop()
        val top = textureStack.peek()
        if (top == null) {
            TaggedLog.logDebugObject(this) { StringDecoder.decode("", 102) + textureStack.size + StringDecoder.decode("", -37) }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0); checkError()
        } else {
            TaggedLog.logDebugObject(this) { StringDecoder.decode("", 5) + textureStack.size + StringDecoder.decode("", -21) + top.getHandle() }
            checkFramebuffer(top)
        }
        updateProjection()
    }

    /**
     * Stores the clip and applies it at once through flush.
     */
    override fun setViewport(rectangle: Rectangle?) {
        checkNotReleased()
        clipRect = rectangle
        flush()
    }

    /**
     * With no clip, the viewport spans the current target, for example 0, 0, 200, 100 for a 200 by
     * 100 target, and it uses the default size when nothing is pushed.
     */
    override fun flush() { checkNotReleased(); val cr = clipRect; if (cr == null) { GLES20.glViewport(0, 0, getTextureUnitCount(), getMaxLayers()); checkError() } else { val scaleX = (getTextureUnitCount() * getTextureUnitCount()).toFloat() / cr.width
            val scaleY = (getMaxLayers() * getMaxLayers()).toFloat() / cr.height
            val transX = -cr.left * getTextureUnitCount().toFloat() / cr.width
            val transY = -(getMaxLayers().toFloat() - cr.bottom) * getMaxLayers() / cr.height
            GLES20.glViewport(transX.toInt(), transY.toInt(), scaleX.toInt(), scaleY.toInt()); checkError() } }
    override fun getActiveTextureUnit(): Int { return maxTextureSize }
    override fun getTransformMatrix(): Matrix { return transform }
    /**
     * Only wrappers handed out by getOrCreateTexture are accepted; any other CachedFrame raises
     * IllegalArgumentException. Their retain flag is cleared before the cache's cleanUp runs.
     */
    override fun recycleTexture(texture: CachedFrame) { checkNotReleased(); if (texture is CachedTexture) { texture.setRetained(false); textureCache.cleanUp() } else { throw IllegalArgumentException(StringTable.decode(111, "") + texture) } }
    /**
     * Builds a new color-only texture on each call, with no depth or stencil renderbuffers, and
     * does not pool it.
     */
    override fun createTexture(width: Int, height: Int, format: TextureFormat, tag: String): CachedFrame { checkNotReleased(); return createRenderTarget(TextureParams(width, height, format), tag, false) }
    /**
     * Removes the cached source for this SurfaceTexture. If it was still valid it is released and
     * returned; otherwise null is returned.
     */
    override fun wrapSurfaceTexture(surfaceTexture: SurfaceTexture): SurfaceTextureSource? { return surfaceTextureCache.remove(surfaceTexture)?.takeIf { it.isValid() }?.apply { release() } }
    override fun getCacheState(): Renderer.CacheState { return target }

    /**
     * Returns one shared instance per shader class, created on first request with the shared
     * loader. The cast holds because each branch builds the exact class it matches. An unlisted
     * class throws UnsupportedOperationException, and because getOrPut stores nothing when its
     * factory throws, later calls throw again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ShaderProgram> getShader(shaderClass: KClass<T>): T {
        checkNotReleased()
        return shaderCache.getOrPut(shaderClass) {
            when (shaderClass) {
                SolidColorRenderer::class -> SolidColorRenderer(shaderSourceLoader)
                TexturePass::class -> TexturePass(shaderSourceLoader)
                TextureGeometryRenderer::class -> TextureGeometryRenderer(shaderSourceLoader)
                TextureShader::class -> TextureShader(shaderSourceLoader)
                TextureTintShader::class -> TextureTintShader(shaderSourceLoader)
                TintedTextureShader::class -> TintedTextureShader(shaderSourceLoader)
                GridShader::class -> GridShader(shaderSourceLoader)
                BasicShaderEffect::class -> BasicShaderEffect(shaderSourceLoader)
                ShaderVariant::class -> ShaderVariant(shaderSourceLoader)
                CheckerboardEffect::class -> CheckerboardEffect(shaderSourceLoader)
                CheckerboardPass::class -> CheckerboardPass(shaderSourceLoader)
                GradientShader4::class -> GradientShader4(shaderSourceLoader)
                GradientShader::class -> GradientShader(shaderSourceLoader)
                GradientRenderer::class -> GradientRenderer(shaderSourceLoader)
                CheckerboardProgram::class -> CheckerboardProgram(shaderSourceLoader)
                SolidColorProgram::class -> SolidColorProgram(shaderSourceLoader)
                ShaderProgramBase::class -> ShaderProgramBase(shaderSourceLoader)
                PassthroughShader::class -> PassthroughShader(shaderSourceLoader)
                ShaderSourceProgram::class -> ShaderSourceProgram(shaderSourceLoader)
                HueShader::class -> HueShader(shaderSourceLoader)
                else -> throw UnsupportedOperationException()
            }
        } as T
    }

    override fun setCacheState(cacheState: Renderer.CacheState) { target = cacheState }

    /**
     * Passes are shared per effect id and group. An effect with id 7 in group 3 maps to key "7/3",
     * and repeated calls return the same VisualEffectPass; a different group builds a separate
     * pass.
     */
    override fun createEffectPass(effect: VisualEffect, groupId: Int): VisualEffectPass {
        checkNotReleased()
        val key = effect.id + "/${groupId}"
        return effectCache.getOrPut(key) {
            VisualEffectPass(shaderSourceLoader, effect, groupId)
        }
    }

    /**
     * The provider runs only on a cache miss, and its frame is wrapped in CachedTexture. Every
     * call, hit or miss, marks the entry retained until recycleTexture clears the flag.
     */
    override fun getOrCreateTexture(key: Any, textureProvider: () -> CachedFrame): CachedFrame {
        checkNotReleased()
        return textureCache.getOrPut(key) { CachedTexture(textureProvider()) }.also { it.setRetained(true) }
    }

    /**
     * Pooled targets are matched by their TextureParams. On a miss, a new target with depth and
     * stencil renderbuffers is created and stored in the pool, and the caller gets the value that
     * put returns.
     */
    override fun acquireTexture(textureSpec: TextureParams, tag: String): CachedFrame {
        checkNotReleased()
        return texturePool.get(textureSpec) ?: texturePool.put(textureSpec, createRenderTarget(textureSpec, tag, true))
    }

    /**
     * Marks the renderer unusable, disposes the NanoVG context and empties every stack and cache.
     * The cache snapshots are dropped without calling release on their entries, unlike releaseAll.
     */
    fun clearAll() { valid = false; getNanoContext().dispose(); textureStack.clear(); effectCache.clear(); shaderCache.clear(); texturePool.clear(); textureCache.snapshotAndClear(); surfaceTextureCache.snapshotAndClear(); clampBitmapCache.snapshotAndClear(); repeatBitmapCache.snapshotAndClear(); mirrorBitmapCache.snapshotAndClear() }
    override fun getFrameTime(): Renderer.FrameTime { return sampling }
    /**
     * While no target is pushed, the new default size takes effect at once, since the viewport and
     * projection follow the stack head.
     */
    fun setDefaultSize(width: Int, height: Int) { defaultWidth = width; defaultHeight = height; flush(); updateProjection() }
    override fun setFrameTime(textureRenderContext: Renderer.FrameTime) { sampling = textureRenderContext }
    /**
     * Releases each entry of the texture, surface and bitmap caches, empties the target stack,
     * then resets viewport and projection to the default size. Unlike clearAll, it leaves the
     * renderer usable and keeps the pool, shaders and effect passes. It also does not dispose the
     * NanoVG context.
     */
    fun releaseAll() { textureCache.snapshotAndClear().forEach(CachedTexture::release); surfaceTextureCache.snapshotAndClear().forEach(SurfaceTextureSource::release); clampBitmapCache.snapshotAndClear().forEach(BitmapTexture::release); mirrorBitmapCache.snapshotAndClear().forEach(BitmapTexture::release); repeatBitmapCache.snapshotAndClear().forEach(BitmapTexture::release); textureStack.clear(); flush(); updateProjection() }

    /**
     * Wraps a frame from getOrCreateTexture with a retain flag that starts true. Handles, sizes
     * and release all go straight to the wrapped frame.
     */
    class CachedTexture(private val underlying: CachedFrame) : CachedFrame by underlying {
        private var retained = true

        override fun getHandle(): Int {
            return underlying.getHandle()
        }

        override fun getStencilHandle(): Int {
            return underlying.getStencilHandle()
        }

        override fun getDepthHandle(): Int {
            return underlying.getDepthHandle()
        }

        override val height: Int
            get() = underlying.height

        override val size: Int
            get() = underlying.size

        override val width: Int
            get() = underlying.width

        fun isRetained(): Boolean { return retained }
        fun setRetained(value: Boolean) { retained = value }
        override fun release() { underlying.release() }
    }

    private companion object {
        // Texture pool budget in bytes, scaled by the device's total memory
        private fun textureMemoryBudget(): Long {
            // Thresholds are 4 GiB, 3 GiB, 2 GiB, 1.5 GiB, 1 GiB and 512 MiB, each compared with
            // greater-than. A device reporting 3.5 GiB gets 165888000, and so does one reporting
            // exactly 4 GiB, since it fails the first test. Anything at or below 512 MiB gets
            // 51840000.
            return when {
                DeviceInfo.instance.getTotalMemory() > 4294967296L -> 186624000L
                DeviceInfo.instance.getTotalMemory() > 3221225472L -> 165888000L
                DeviceInfo.instance.getTotalMemory() > 2147483648L -> 124416000L
                DeviceInfo.instance.getTotalMemory() > 1610612736L -> 103680000L
                DeviceInfo.instance.getTotalMemory() > 1073741824L -> 82944000L
                DeviceInfo.instance.getTotalMemory() > 536870912L -> 62208000L
                else -> 51840000L
            }
        }
    }
}
