/*
 * Passes each SurfaceTexture frame-available callback, with the stored owner and flag reference,
 * on to FrameSignal.onFrameAvailable.
 */
package app.thumbnail

import android.graphics.SurfaceTexture
import kotlin.jvm.internal.Ref

class FrameAvailableForwarder(val owner: Any, val flagRef : Ref.BooleanRef) : SurfaceTexture.OnFrameAvailableListener {
    override fun onFrameAvailable(st: SurfaceTexture) {
        FrameSignal.onFrameAvailable(owner, flagRef, st)
    }

}
