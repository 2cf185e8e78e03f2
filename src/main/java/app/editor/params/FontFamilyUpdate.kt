/*
 * Builds an update that gives the element's text the chosen font family.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$onFontSelected$2$Exception`
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

/** Font change. Preserves all other fields. */
internal class FontFamilyUpdate(private val fontFamily: String) : (Scene, SceneElement) -> SceneElement? {
  /**
   * If the listed exception is thrown, the result is null rather than an element.
   */
  override fun invoke(scene: Scene, element: SceneElement): SceneElement? =
      try { element.copy(text = element.text.copy(font = fontFamily)) } catch (e: `TextEditFragment$onFontSelected$2$Exception`) { null }
}
