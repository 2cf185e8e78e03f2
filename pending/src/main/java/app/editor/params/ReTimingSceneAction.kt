/*
 * Works as a no-argument action that applies one retiming method to a scene. It stores a copy of
 * the given scene, with its reTimingMethod set to the entry's key, into the fragment's holder,
 * then refreshes the fragment.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.ReTimingNullPointerException
import com.prinovo.app.motion.scene.ReTimingMethod
import com.prinovo.app.motion.scene.Scene
import scenes.getHolder

internal class ReTimingSceneAction(
    private val fragment: SceneSettingsFragment,
    private val scene: Scene,
    private val entry: Map.Entry<ReTimingMethod, String>
) : Function0<Unit> {
    override fun invoke() {
        // A ReTimingNullPointerException thrown inside is swallowed, and if it is thrown before
        // the refresh, the refresh is skipped.
        try {
            val sceneHolder = fragment.getHolder()
            // With no holder, the scene is left as it was, but the refresh below still runs.
            if (sceneHolder != null) {
                sceneHolder.scene = scene.run {
                    copy(
                        reTimingMethod = entry.key
                    )
                }
            }

            SceneSettingsFragment.refresh(fragment)
        } catch (e: ReTimingNullPointerException) {
            // ignored
        }
    }
}
