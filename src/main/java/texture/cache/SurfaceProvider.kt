/*
 * Runs a background worker that owns a pbuffer GL context, which is initialized in onStart and
 * released in onStop. createSurface posts a SurfaceCreationTask to that worker and blocks the
 * calling thread until the task opens its latch.
 */
package texture.cache

import android.graphics.SurfaceTexture
import android.view.Surface
import codec.StringCodec
import com.prinovo.gl.GLPBufferContext
import com.prinovo.gl.SurfaceTextureFactory
import com.prinovo.mediacore.naxyasync.AsyncWorker
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class SurfaceProvider : AsyncWorker() {
    private val bufferContext = GLPBufferContext(StringCodec.decode(5, ""))

    init {
        // Constructing a provider starts the worker immediately.
        startWorker()
    }

    override fun doWork() {
        allowSleepUntilCommand()
    }

    override fun onStart() {
        try {
            bufferContext.initialize()
        } catch (e: SurfaceTextureFactory.IOException) {
        }
    }

    override fun onStop() {
        try {
            bufferContext.release()
        } catch (e: SurfaceTextureFactory.IOException) {
        }
    }

    /** Creates the surface on the worker thread and blocks until it is ready. */
    fun createSurface(): Pair<SurfaceTexture, Surface> {
        val ref = Ref.ObjectRef<Pair<SurfaceTexture, Surface>?>()
        val latch = CountDownLatch(1)
        runInWorker(SurfaceCreationTask(ref, latch))
        // This wait has no timeout, so if the task never counts down, the caller stays blocked.
        latch.await()
        // If the latch opens while no pair has been stored, a RuntimeException is thrown.
        return ref.element ?: throw RuntimeException(StringCodec.decode(6, ""))
    }
}
