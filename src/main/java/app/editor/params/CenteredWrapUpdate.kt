/*
 * Builds a scene-element update that applies a new wrap width and shifts the element so that the
 * text keeps the same horizontal centre.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$onWrapWidthMoveGesture$1$ParseException`
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.translatedBy

/**
 * Sets the text's wrap width and translates the element horizontally by half
 * the change in width.
 */
internal class CenteredWrapUpdate(private val containerWidth: Int) : (Scene, SceneElement) -> SceneElement? {
  /**
   * If the parse exception is thrown, the result is null and no element is returned.
   */
  override fun invoke(scene: Scene, element: SceneElement): SceneElement? =
      try { applyCenteredWrap(scene, element) } catch (e: `TextEditFragment$onWrapWidthMoveGesture$1$ParseException`) { null }

  private fun applyCenteredWrap(scene: Scene, element: SceneElement): SceneElement {
    val text = element.text
    val newText = text.copy(wrapWidth = containerWidth.toFloat())
    // The shift uses the wrap width from before the copy. An old width of 200 and a containerWidth
    // of 300 move the element right by 50, and a smaller width moves it left.
    return element.copy(
        text = newText,
        transform = element.transform.translatedBy((containerWidth - text.wrapWidth) / 2f, 0f)
    )
  }
}
