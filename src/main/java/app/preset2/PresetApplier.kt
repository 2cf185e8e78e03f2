/*
 * A contract for applying presets to scene elements, either to one element by preset id or to many
 * at once.
 */
package app.preset2

import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.widget.PresetOption

interface PresetApplier {

  fun applyPreset(
    element: SceneElement,
    presetId: String,
    styleElement: SceneElement,
    sceneHolder: SceneHolder
  )

  /**
   * This bulk variant takes a list of elements and a set of preset options instead of a preset id.
   */
  fun applyPresetToAll(
    elements: List<SceneElement>,
    styleElement: SceneElement,
    optList: Set<PresetOption>,
    sceneHolder: SceneHolder
  )
}
