/*
 * Function object that, given a FrameRenderer, sets its geometry to NullGeometry.DEFAULT. invoke
 * runs configure and returns Unit on success, or null if the imported exception type is caught.
 */
package app.motion.playback

import com.prinovo.app.motion.player.`FelliniScenePlayer$releaseContext$1$ParseException`
import texture.cache.NullGeometry
import tracing.FrameRenderer
import kotlin.jvm.internal.Lambda

internal object CallbackRegistrar : Lambda<Unit?>(1), (FrameRenderer) -> Unit? {
    fun configure(frameRenderer: FrameRenderer) {
        try {
            frameRenderer.setGeometry(NullGeometry.DEFAULT)
        } catch (e: `FelliniScenePlayer$releaseContext$1$ParseException`) {
        }
    }

    override fun invoke(p1: FrameRenderer): Unit? {
        return try {
            configure(p1)
            Unit
        } catch (e: `FelliniScenePlayer$releaseContext$1$ParseException`) {
            null
        }
    }
}
