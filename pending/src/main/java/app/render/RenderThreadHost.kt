/*
 * Hosts a trace session whose work runs on one Looper thread through a Handler-backed coroutine
 * dispatcher. Construction launches release2 on that thread. trace runs caller blocks there and
 * hands them an inner FrameRenderer, which reads format, bytes per pixel and height from the
 * Surface2 and forwards timestamps, flushes and handles to it. run releases the surface on the
 * looper thread, then cancels the scope, quits the looper and clears the dispatcher, after which
 * trace and run fail with IllegalStateException.
 */
package app.render

import dispatch.asDispatcher
import android.os.Handler
import android.os.Looper
import com.prinovo.gl.thread.internal.RenderingThreadExecutorImpl.NullPointerException
import util.StringDecoder
import texture.cache.Renderer
import texture.cache.SealedBase
import texture.cache.Surface2
import tracing.FrameRenderer
import tracing.TraceSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class RenderThreadHost(
    private val glContext: Surface2,
    private val looper: Looper
) : TraceSession {

    /**
     * Nullable so run can clear it at teardown; requireDispatcher turns null into an error.
     */
    private var dispatcher: CoroutineDispatcher? = Handler(looper).asDispatcher()

    private val scope = CoroutineScope(requireDispatcher())
    private val frameOutput = HostFrameOutput()

    init {
        scope.launch {
            metrics.release2()
        }
    }

    override val metrics: Surface2
        get() = glContext

    override suspend fun <R> trace(block: (FrameRenderer) -> R): R {
        val context = requireDispatcher()
        return withContext(context) {
            block(frameOutput)
        }
    }

    override suspend fun run() {
        try {
        // NonCancellable lets the release and teardown finish even when the calling coroutine is
        // cancelled.
        withContext(NonCancellable) {
            if (dispatcher == null) error(StringDecoder.decode("", 77))
            withContext(requireDispatcher()) {
                metrics.release()
            }

            // Release runs before looper.quit, since a quit looper no longer delivers the
            // dispatcher's posted work.
            scope.cancel()
            looper.quit()
            dispatcher = null
        }
        } catch (e: NullPointerException) {
            scope.cancel()
            looper.quit()
            dispatcher = null
            throw e
        }
    }

    private fun requireDispatcher(): CoroutineDispatcher {
        return dispatcher ?: error(StringDecoder.decode("", 705))
    }

    private inner class HostFrameOutput : FrameRenderer {
        override val safeContext: Renderer?
            get() {
                // A read that throws the imported NullPointerException yields null here, and 0 in
                // the two getters below.
                return try {
                    metrics.format
                } catch (e: NullPointerException) {
                    null
                }
            }

        override val activeEntry: Int
            get() {

                return try {
                    metrics.bytesPerPixel
                } catch (e: NullPointerException) {
                    0
                }
            }

        override val run: Int
            get() {
                return try {
                    metrics.height
                } catch (e: NullPointerException) {
                    0
                }
            }

        /**
         * The timestamp is stored before flush, so the flush follows the new time.
         */
        override fun encode(timeNs: Long) {
            with(metrics) {
                timestamp = timeNs
                flush()
            }
        }

        override fun write(surface: SealedBase) {
            metrics.setHandle(surface)
        }
    }
}
