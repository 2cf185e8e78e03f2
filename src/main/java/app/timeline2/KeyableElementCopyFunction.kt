package app.timeline2

import app.lens.Lens
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.copyWithValueForTime

// Writes the value at the given time into the float keyable the lens points at.
internal class KeyableElementCopyFunction(
  private val lens: Lens<SceneElement, Keyable<Float>>,
  private val time: Float,
  private val value: Float
) : (Scene, SceneElement) -> SceneElement {
  override fun invoke(scene: Scene, element: SceneElement): SceneElement {
    return lens.modify(element) { keyable -> keyable.copyWithValueForTime(scene, element, time, value) } as SceneElement
  }
}
