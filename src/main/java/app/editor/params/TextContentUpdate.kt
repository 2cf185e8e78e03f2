/*
 * Builds an update that puts the contents of an Editable into the element's text.
 */
package app.editor.params

import android.text.Editable

import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$onViewCreated$1$afterTextChanged$1$ParseException`
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

/** Text content change. Preserves all other fields. */
internal class TextContentUpdate(private val text: Editable) : (Scene, SceneElement) -> SceneElement? {
  /**
   * The Editable is read only here, so any edits made after construction and before the call are
   * included in the new text.
   */
  override fun invoke(scene: Scene, element: SceneElement): SceneElement? =
      try { element.copy(text = element.text.copy(text = text.toString())) } catch (e: `TextEditFragment$onViewCreated$1$afterTextChanged$1$ParseException`) { null }
}
