/*
 * Gives the fragment's snap items for a scene and an element as guide specs, and an empty list
 * when snapItemsOf gives null.
 */
package app.editor.params

import app.guide.SceneChanges
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement

class SceneElementsQuery(private val receiver: ParameterEditFragment) : (Scene, SceneElement) -> List<SceneChanges.GuideSpec> {
    override fun invoke(p1: Scene, p2: SceneElement)
        = ParameterEditFragment.snapItemsOf(receiver, p1, p2).orEmpty()
}
