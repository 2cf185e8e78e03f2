/*
 * Receives a SceneHolderState and does nothing with it, acting as a no-op listener.
 */
package app.timeline2

import com.prinovo.app.motion.scene.SceneHolderState

internal object SceneStateConsumer : (SceneHolderState) -> Unit {
    override fun invoke(p1: SceneHolderState) {
        // intentionally empty
    }
}
