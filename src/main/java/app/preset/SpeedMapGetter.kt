/*
 * A function object that returns the held element's speed map, whatever keyable it is given.
 */
package app.preset

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement

private class SpeedMapGetter(private val element: SceneElement): (Keyable<Float>) -> Keyable<Float> {
    override fun invoke(keyable: Keyable<Float>): Keyable<Float> {
        return element.speedMap
    }
}
