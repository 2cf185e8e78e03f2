package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.WrapWidthGestureException
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.translatedBy

/**
 * Sets the element's text wrap width to [wrapWidth] and moves the element horizontally
 * by half of the difference between the old and the new wrap width.
 */
internal class WrapWidthShifter(private val wrapWidth: Int) : (Scene, SceneElement) -> SceneElement? {
    fun shiftWrapWidth(scene: Scene, element: SceneElement): SceneElement {
        val newWrapWidth = wrapWidth
        val currentText = element.text
        val newText = currentText.copy(wrapWidth = newWrapWidth.toFloat())
        val currentTransform = element.transform
        val currentMaxWidth = currentText.wrapWidth
        val deltaW = (currentMaxWidth - newWrapWidth).toFloat()
        val newTransform = currentTransform.translatedBy(deltaW / 2f, 0f)
        val updated = element.copy(transform = newTransform, text = newText)
        val result = updated
        return result
    }
    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        return try {
            shiftWrapWidth(scene, element)
        } catch (e: WrapWidthGestureException) {
            null
        }
    }
}
