package render

import android.content.Context
import app.gl.texturecache.create
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import texture.cache.CachedFrame
import texture.cache.NullGeometry
import texture.cache.Renderer
import texture.cache.SealedBase
import tracing.FrameRenderer
import texture.cache.Surface2
import texture.cache.TextureParams
import java.util.concurrent.Executors

/** Makes the thread that owns a new GL context named [tag] and runs the player's drawing on it. */
fun createRenderThread(context: Context, tag: String, recordable: Boolean): RenderThread =
    RenderThread(create(context, tag, recordable), tag)

/**
 * A thread of its own holding [glContext]: [execute] runs a block on it with the context current, the
 * block drawing into the context's bound target through [gl].
 */
class RenderThread(val glContext: Surface2, tag: String) : FrameRenderer {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, tag).apply { isDaemon = true } }
    private val dispatcher = executor.asCoroutineDispatcher()
    private var owned = false
    private var presented = 0

    val width: Int get() = glContext.width
    val height: Int get() = glContext.height

    /** The GL drawing state of the context: its render targets and shaders. */
    val gl = GlDevice(glContext.format)

    suspend fun execute(block: RenderThread.() -> Unit) = withContext(dispatcher) {
        if (!owned) {
            glContext.release2()
            owned = true
        }
        block()
    }

    /** Shows what was drawn on the bound target. */
    fun present() {
        glContext.flush()
        presented++
    }

    override fun setTarget(target: SealedBase) = glContext.setHandle(target)
    override fun setPresentationTime(presentationTimeNanos: Long) = glContext.setTimestamp(presentationTimeNanos)
    override fun getReporter(): Renderer = glContext.format

    /** The frames shown so far. */
    override fun getFrameCount(): Int = presented
    override val surfaceId: Int get() = System.identityHashCode(glContext)

    /** Lets go of the bound surface, back to the context's own. */
    fun releaseContext() = glContext.setHandle(NullGeometry)

    fun release() {
        runBlocking { execute { glContext.release() } }
        executor.shutdown()
    }

    /** The render targets of [renderer]: a target bound is drawn into until the default one is restored. */
    class GlDevice(val renderer: Renderer) {
        fun createRenderTarget(params: TextureParams, tag: String): CachedFrame = renderer.acquireTexture(params, tag)
        fun bindTarget(target: CachedFrame) = renderer.releaseTexture(target)
        fun restoreDefaultTarget() = renderer.dispose()
        fun resetState() = renderer.flush()
    }
}
