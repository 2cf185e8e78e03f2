/*
 * Returns a copy of the given element whose stroke end is the list entry at the stored index, or
 * null when that exception is thrown.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$onViewCreated$13$ArrayOutOfBoundsException`
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.StrokeEnd

/**
 * List and index are fixed at construction, so every call applies the same entry; the scene
 * argument is never read.
 */
internal class StrokeEndReplacer(private val list: List<StrokeEnd>, private val index: Int) : (Scene, SceneElement) -> SceneElement? {

    override fun invoke(scene: Scene, element: SceneElement): SceneElement? {
        return try {
            // Both copies keep the element's and stroke's other fields unchanged.
            element.copy(
            stroke = element.stroke.copy(strokeEnd = list[index])
        )

        } catch (e: `BorderAndShadowFragment$onViewCreated$13$ArrayOutOfBoundsException`) {
            null
        }
    }
}
