/*
 * Packs a scene, element, time and Vector2D into a function that writes that value into a given
 * keyable.
 */
package app.timeline2

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime

internal class Vector2DKeyableCopier(
  private val scene: Scene,
  private val element: SceneElement,
  private val time: Float,
  private val value: Vector2D
) : (Keyable<Vector2D>) -> Keyable<Vector2D> {
  /**
   * Passes the stored scene, element, time and value to copyWithValueForTime and returns its
   * result.
   */
  override fun invoke(keyable: Keyable<Vector2D>) = keyable.copyWithValueForTime(scene, element, time, value)
}
