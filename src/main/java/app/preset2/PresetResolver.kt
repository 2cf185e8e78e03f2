/*
 * A contract for making presets; both methods return an Either of Result2 or String.
 */
package app.preset2

import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import functional.Either
import errors.Result2

interface PresetResolver {

  /**
   * Builds a preset from the element as it stands in the scene at currentTime.
   */
  fun createPresetForElement(
    sceneElement: SceneElement,
    scene: Scene,
    currentTime: Int,
    title: String
  ): Either<Result2, String>

  fun createPresetById(
    presetId: String,
    title: String
  ): Either<Result2, String>
}
