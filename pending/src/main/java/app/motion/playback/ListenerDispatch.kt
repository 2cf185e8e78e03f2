/*
 * Collects Boolean values and passes each one to every listener that ScenePlayerImpl.getListeners
 * returns for the held player, in iteration order.
 */
package app.motion.playback

import com.prinovo.app.motion.player.`FelliniScenePlayer$1$1$Exception`
import kotlinx.coroutines.flow.FlowCollector

internal class ListenerDispatch(private val scenePlayer: ScenePlayerImpl) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        try {
            this.dispatchToListeners(value)
        } catch (e: `FelliniScenePlayer$1$1$Exception`) {
        }
    }

    /**
     * If a listener throws the imported exception, the loop stops there and returns null, so later
     * listeners miss that value.
     */
    suspend fun dispatchToListeners(value: Boolean): Any? {
        return try {
            for (listener in ScenePlayerImpl.getListeners(scenePlayer)) {
                listener(value)
            }
            Unit
        } catch (e: `FelliniScenePlayer$1$1$Exception`) {
            null
        }
    }

}
