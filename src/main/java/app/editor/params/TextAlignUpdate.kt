/*
 * Builds an update that replaces only the alignment of an element's styled text.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$setupTopBar$1$1$IOException`
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.StyledTextAlign

/** Text alignment change. Preserves all other styled-text fields. */
internal class TextAlignUpdate(private val align: StyledTextAlign) : (Scene, SceneElement) -> SceneElement? {
  /**
   * The result is null when the listed exception is thrown. Otherwise it is a copy of the element
   * that differs only in alignment.
   */
  override fun invoke(scene: Scene, element: SceneElement): SceneElement? =
      try { element.copy(text = element.text.copy(align = align)) } catch (e: `TextEditFragment$setupTopBar$1$1$IOException`) { null }
}
