/*
 * When invoked, this no-argument callback refreshes the editor's keyed state and duplicates the
 * effect at the stored position into the current scene element. It then lays out the two rects and
 * the view against the editor, and finally refreshes the scene.
 */
package app.editor.params

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.motion.time.SceneHelpers

internal class LayoutUpdateAction(private val effectsEditor: EffectsEditor, private val position: Int, private val layout: ConstraintLayout, private val rect: Rect, private val otherRect: Rect, private val view: View) : () -> Unit{
    override fun invoke(){
        updateLayout()
  }
  private fun updateLayout() {
    this.effectsEditor.refreshKeyedState()
    SceneHelpers.updateSceneElement(this.effectsEditor, AddEffectInstanceLambda(this.position).let { ef -> ef })
    EffectsEditor.layoutRects(this.layout, this.rect, this.otherRect, this.view, this.effectsEditor)
    this.effectsEditor.refreshScene()
  }
}
