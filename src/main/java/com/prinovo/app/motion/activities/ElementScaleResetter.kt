package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.KeyableVector2D
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

private object ElementScaleResetter : (Scene, SceneElement) -> SceneElement {
  override fun invoke(scene: Scene, element: SceneElement): SceneElement = resetScale(scene, element)

  // Returns a copy of the element whose transform scale is reset to (1, 1)
  fun resetScale(scene: Scene, element: SceneElement): SceneElement {
    return element.copy(transform = element.transform.copy(scale = KeyableVector2D.ONE))
  }
}
