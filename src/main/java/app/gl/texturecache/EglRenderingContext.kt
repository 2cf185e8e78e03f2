/*
 * Wraps one EGL context and moves its drawing between a 1x1 dummy surface, an offscreen pbuffer
 * and a window surface. A thread claims the context through release2, which makes it current.
 * After that, the other methods except isReady throw for any other thread. setHandle picks the
 * target and bindRenderTarget swaps the EGL surface, then passes the new size to the renderer.
 * flush presents the frame, and release tears everything down on the owning thread.
 */
package app.gl.texturecache

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLSurface
import app.gl.EglDriver
import app.gl.EglDriver.EglContextAndSurfaces
import app.gl.EglContextHandle
import app.gl.EglSurfaceHandle
import app.gl.querySurfaceSize
import com.google.firebase.crashlytics.FirebaseCrashlytics
import texture.cache.NullGeometry
import texture.cache.Renderer
import texture.cache.SealedBase
import texture.cache.GlContextStats
import texture.cache.SurfaceSize
import texture.cache.SurfaceTarget
import texture.cache.Surface2
import util.StringDecoder

/**
 * EGL rendering context that draws into its dummy surface, a pbuffer or a window surface.
 */
internal class EglRenderingContext(
    private val egl: EglDriver,
    private val config: EGLConfig,
    private val context: EGLContext,
    private val dummySurface: EGLSurface,
    private val renderingContext: GlTextureRenderer
) : Surface2 {
    /**
     * Either dummySurface or a surface created by bindRenderTarget. Only created surfaces are
     * destroyed when the target changes, because the dummy is reused for NullGeometry.
     */
    private var currentSurface = dummySurface
    private var renderTarget: SealedBase = NullGeometry
    /**
     * Stays null until release2 runs, so checkThread throws for every caller before then.
     */
    private var ownerThread: Thread? = null

    private fun checkThread() {
        val currentThread = Thread.currentThread()
        if (currentThread !== ownerThread) {
            throw IllegalStateException(StringDecoder.decode(-38, "") + currentThread + StringDecoder.decode(5, "") + ownerThread)
        }
    }

    /**
     * Starts at 1x1 to match the dummy surface and changes only in bindRenderTarget.
     */
    override var width: Int = 1
        private set
        get
        
        
    override var height: Int = 1
        private set
        get

    /**
     * The old created surface is destroyed before the new one is made. This surface is the one
     * that gets made current.
     */
    private fun bindRenderTarget(target: SealedBase) {
        checkThread()
        if (!EglSurfaceHandle.isSameSurface(currentSurface, dummySurface)) {
            egl.destroySurface(currentSurface)
        }
        val newSurface = when (target) {
            NullGeometry -> dummySurface
            is SurfaceSize -> egl.createPbufferSurface(config,
                mapOf(
                    EGL14.EGL_WIDTH to target.width,
                    EGL14.EGL_HEIGHT to target.height
                ))
            is SurfaceTarget -> egl.createWindowSurface(config, target.surface)
        }
        currentSurface = newSurface
        egl.makeCurrent(EglContextAndSurfaces(
            drawSurface = EglSurfaceHandle(newSurface),
            readSurface = EglSurfaceHandle(newSurface),
            context = EglContextHandle(context)
        ))
        // A pbuffer takes its size from the target, for example SurfaceSize(640, 480) gives
        // 640x480. A window surface is queried from EGL because its target carries no size.
        val (width, height) = when (target) {
            NullGeometry -> Pair(1, 1)
            is SurfaceSize -> Pair(target.width, target.height)
            is SurfaceTarget -> egl.querySurfaceSize(newSurface)
        }
        this.width = width
        this.height = height
        renderingContext.setDefaultSize(width, height)
        if (target == NullGeometry) {
            // Back on the dummy surface: release the renderer's state
            renderingContext.releaseAll()
        }
    }

    override fun getHandle(): SealedBase = renderTarget

    override val format: Renderer = renderingContext

    override fun isReady(): Boolean = Thread.currentThread() === ownerThread

    /**
     * Succeeds when no thread owns the context or the caller already owns it. It makes the
     * currently bound surface current again, so claiming the context again keeps the chosen
     * target.
     */
    override fun release2() {
        val currentThread = Thread.currentThread()
        val ownerThread = ownerThread
        if (ownerThread != null && ownerThread !== currentThread) {
            val message =
                StringDecoder.decode(100, "") + currentThread + StringDecoder.decode(74, "") + ownerThread
            throw IllegalStateException(message)
        }

        egl.makeCurrent(EglContextAndSurfaces(
            drawSurface = EglSurfaceHandle(currentSurface),
            readSurface = EglSurfaceHandle(currentSurface),
            context = EglContextHandle(context)
        ))
        this.ownerThread = currentThread
    }

    override fun setHandle(value: SealedBase) {
        checkThread()
        // An equal target returns early, so the current surface is not destroyed and recreated.
        if (value == renderTarget) return
        renderTarget = value
        bindRenderTarget(value)
    }

    override fun setTimestamp(timeNanos: Long) {
        checkThread()
        egl.setPresentationTime(currentSurface, timeNanos)
    }

    override fun flush() {
        checkThread()
        // If the swap fails, the error is logged and the context falls back to the dummy surface.
        // That step destroys the failing surface and releases the renderer's state.
        runCatching { egl.swapBuffers(currentSurface) }.onFailure { it ->
            val crashlytics = FirebaseCrashlytics.getInstance()
            logErrors(crashlytics)
            crashlytics.recordException(it)
            // Restore surface
            setHandle(NullGeometry)
        }
    }

    override fun release() {
        checkThread()
        // The renderer is cleared before the context is unbound, and surfaces are destroyed before
        // the context that used them.
        renderingContext.clearAll()
        egl.makeCurrent(null)
        if (!EglSurfaceHandle.isSameSurface(currentSurface, dummySurface)) {
            egl.destroySurface(currentSurface)
        }
        egl.destroySurface(dummySurface)
        egl.destroyContext(context)
        GlContextStats.unregisterContext(context)
    }
}
