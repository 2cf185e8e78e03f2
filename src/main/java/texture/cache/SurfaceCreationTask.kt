/*
 * Builds a SurfaceTexture and its Surface from a temporary labeled texture, stores the pair in
 * ref, then opens latch for the waiting caller.
 */
package texture.cache

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CountDownLatch
import kotlin.Pair
import kotlin.jvm.internal.Ref
import codec.TextCodec

internal class SurfaceCreationTask(val ref: Ref.ObjectRef<Pair<SurfaceTexture, Surface>?>, val latch: CountDownLatch) : () -> Unit {
    override fun invoke() {
        val textureId = createLabeledTexture(TextCodec.decode("", 4))
        val surfaceTexture = SurfaceTexture(textureId)
        val surface = Surface(surfaceTexture)
        surfaceTexture.detachFromGLContext()
        deleteTexture(textureId)
        // The pair is stored before countDown, so the thread released by await sees it.
        ref.element = Pair(surfaceTexture, surface)
        latch.countDown()
    }
}
